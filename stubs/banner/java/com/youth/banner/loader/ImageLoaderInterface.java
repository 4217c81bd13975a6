/*
 * Stand-in for the banner library 1.4 (com.youth.banner), which no registry serves for the support
 * library: makes and fills the view that shows one page of a Banner.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
