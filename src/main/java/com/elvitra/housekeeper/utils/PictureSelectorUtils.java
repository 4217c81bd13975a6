/*
 * Starts the PictureSelector gallery in image-only mode, either as a multi-select with compression
 * or as a single cropped pick. The chosen media come back to the activity's result handler, not to
 * these methods.
 */
package com.elvitra.housekeeper.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Opens the photo picker. The picked photos come back to the activity's onActivityResult with
 * request code PictureConfig.CHOOSE_REQUEST, read with PictureSelector.obtainMultipleResult.
 */
public class PictureSelectorUtils {

    /**
     * Several photos, up to maxSelectNum, each compressed (callers upload getCompressPath()). The
     * current selection is passed so the picker opens with it already chosen.
     */
    public void openPhotoGallery(Activity activity, int maxSelectNum, List<LocalMedia> selected) {
        // Each call builds a fresh selector on the given activity, and forResult launches it; the
        // methods hold no state, so any instance can be used.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .compress(true)
                .selectionMedia(selected)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * One photo, cropped (callers use getCutPath()), for the profile picture.
     */
    public void openCropPhotoGallery(Activity activity, List<LocalMedia> selected) {
        // Cropping is paired with a maximum of one image, and compression also runs on the picked
        // photo.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .enableCrop(true)
                .compress(true)
                .selectionMedia(selected)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
