/*
 * Stand-in for PictureSelector 2.2 (com.luck.picture.lib), which no registry serves: the settings of
 * one opening of the picker (how many, single or multiple, compress, crop, what is already chosen).
 */
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    private final PictureSelector selector;
    private final Intent intent;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        this.intent = new Intent(selector.getActivity(), PictureSelectorActivity.class)
                .putExtra(PictureConfig.EXTRA_MIME_TYPE, mimeType);
    }

    public PictureSelectionModel theme(int themeStyleId) {
        intent.putExtra(PictureConfig.EXTRA_THEME, themeStyleId);
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        intent.putExtra(PictureConfig.EXTRA_MAX_SELECT_NUM, maxSelectNum);
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        intent.putExtra(PictureConfig.EXTRA_MIN_SELECT_NUM, minSelectNum);
        return this;
    }

    /** PictureConfig.SINGLE answers with the first image tapped; MULTIPLE (the default) waits for done. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        intent.putExtra(PictureConfig.EXTRA_SELECTION_MODE, selectionMode);
        return this;
    }

    /** Each chosen image also gets a smaller JPEG copy, its compress path. */
    public PictureSelectionModel compress(boolean compress) {
        intent.putExtra(PictureConfig.EXTRA_COMPRESS, compress);
        return this;
    }

    /** Each chosen image also gets a copy cut to the aspect ratio around its centre, its cut path. */
    public PictureSelectionModel enableCrop(boolean enableCrop) {
        intent.putExtra(PictureConfig.EXTRA_ENABLE_CROP, enableCrop);
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        intent.putExtra(PictureConfig.EXTRA_ASPECT_RATIO_X, aspectRatioX);
        intent.putExtra(PictureConfig.EXTRA_ASPECT_RATIO_Y, aspectRatioY);
        return this;
    }

    /** The media chosen before, shown as chosen again. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        intent.putExtra(PictureConfig.EXTRA_SELECT_LIST,
                new ArrayList<>(selectionMedia == null ? new ArrayList<>() : selectionMedia));
        return this;
    }

    /** Opens the picker; its answer comes to onActivityResult with this request code. */
    public void forResult(int requestCode) {
        selector.startActivityForResult(intent, requestCode);
    }

    /** Shows the media full screen, from the one at position. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        Intent preview = new Intent(selector.getActivity(), PictureExternalPreviewActivity.class);
        preview.putExtra(PictureConfig.EXTRA_THEME, intent.getIntExtra(PictureConfig.EXTRA_THEME, 0));
        preview.putExtra(PictureConfig.EXTRA_SELECT_LIST, new ArrayList<>(medias));
        preview.putExtra(PictureConfig.EXTRA_POSITION, position);
        selector.getActivity().startActivity(preview);
    }
}
