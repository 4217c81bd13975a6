/*
 * Stand-in for PictureSelector 2.2 (com.luck.picture.lib), which no registry serves: request code,
 * selection modes and the extras the picker and the preview read and answer with.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;

    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
    public static final String EXTRA_SELECT_LIST = "selectList";
    public static final String EXTRA_POSITION = "position";
    /**
     * The library carries these picker settings in its PictureSelectionConfig singleton, not as
     * intent extras as this stub does.
     */
    public static final String EXTRA_THEME = "theme";
    public static final String EXTRA_MIME_TYPE = "mimeType";
    public static final String EXTRA_MAX_SELECT_NUM = "maxSelectNum";
    public static final String EXTRA_MIN_SELECT_NUM = "minSelectNum";
    public static final String EXTRA_SELECTION_MODE = "selectionMode";
    public static final String EXTRA_COMPRESS = "compress";
    public static final String EXTRA_ENABLE_CROP = "enableCrop";
    public static final String EXTRA_ASPECT_RATIO_X = "aspectRatioX";
    public static final String EXTRA_ASPECT_RATIO_Y = "aspectRatioY";

    private PictureConfig() {
    }
}
