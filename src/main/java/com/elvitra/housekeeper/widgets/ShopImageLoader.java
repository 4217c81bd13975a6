/*
 * Banner image loader for shop banners: it loads the image of each GetShopBannerQuery.Banner item
 * and adds a click that opens a full-screen preview of it, ignoring other item types.
 */
package com.elvitra.housekeeper.widgets;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.elvitra.housekeeper.GetShopBannerQuery;
import com.elvitra.housekeeper.utils.ImageLoaderManager;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.youth.banner.loader.ImageLoader;

public class ShopImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (path instanceof GetShopBannerQuery.Banner) {
            GetShopBannerQuery.Banner banner = (GetShopBannerQuery.Banner) path;
            ImageLoaderManager.loadImage(context, banner.path(), imageView);
            // The context is cast to Activity, so these banners must be shown from an Activity
            // context.
            imageView.setOnClickListener(v -> {
                ImagePreviewActivity.showImagePreview((Activity) context, banner.path(), banner.path());
            });
        }
    }
}
