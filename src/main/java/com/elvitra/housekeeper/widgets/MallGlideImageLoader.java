/*
 * Banner image loader for home-page banners: it loads the image of each HomeBannerQuery.Banner
 * item, makes it clickable and ignores any other item type.
 */
package com.elvitra.housekeeper.widgets;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.elvitra.housekeeper.HomeBannerQuery;
import com.elvitra.housekeeper.ui.home.ShopDetailActivity;
import com.elvitra.housekeeper.utils.ImageLoaderManager;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.youth.banner.loader.ImageLoader;

public class MallGlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (path instanceof HomeBannerQuery.Banner) {
            HomeBannerQuery.Banner banner = (HomeBannerQuery.Banner) path;
            ImageLoaderManager.loadImage(context, banner.path(), imageView);
            // A banner without a link opens a full-screen preview of its own image, and one with a
            // link opens the shop detail screen for that link. The context is cast to Activity, so
            // the banner must be shown from an Activity.
            imageView.setOnClickListener(v -> {
                if (TextUtils.isEmpty(banner.link())) {
                    ImagePreviewActivity.showImagePreview((Activity) context, banner.path(), banner.path());
                } else {
                    ShopDetailActivity.show((Activity) context, banner.link());
                }
            });
        }
    }
}
