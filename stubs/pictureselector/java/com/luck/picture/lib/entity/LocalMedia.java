/*
 * Stand-in for PictureSelector 2.2 (com.luck.picture.lib), which no registry serves: one picked
 * file, with the paths of its compressed and cropped copies when those were made.
 */
package com.luck.picture.lib.entity;

import com.luck.picture.lib.config.PictureMimeType;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private final String path;
    private final String pictureType;
    private String compressPath;
    private String cutPath;
    private boolean compressed;
    private boolean cut;

    public LocalMedia(String path, String pictureType) {
        this.path = path;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    /** The mime type, such as "image/jpeg". */
    public String getPictureType() {
        return pictureType;
    }

    /** PictureMimeType.ofImage() for an image. */
    public int getMimeType() {
        return PictureMimeType.pictureToVideo(pictureType);
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
        // Here the flag follows from the path. In the library this setter only stores the path,
        // and the flag has its own setter, setCompressed, just as isCut has setCut.
        this.compressed = compressPath != null;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
        this.cut = cutPath != null;
    }

    public boolean isCut() {
        return cut;
    }
}
