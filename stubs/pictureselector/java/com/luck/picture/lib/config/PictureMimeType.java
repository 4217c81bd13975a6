/*
 * Stand-in for PictureSelector 2.2 (com.luck.picture.lib), which no registry serves: the kinds of
 * media and their mime types.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    /** 1 for an image, 2 for a video and 3 for an audio mime type such as "video/mp4". */
    public static int pictureToVideo(String pictureType) {
        if (pictureType != null && pictureType.startsWith("video")) {
            return 2;
        }
        if (pictureType != null && pictureType.startsWith("audio")) {
            return 3;
        }
        return 1;
    }

    private PictureMimeType() {
    }
}
