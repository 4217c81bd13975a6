/*
 * Shows a shop's photos, passed in as a serializable list of ImageInfo, as a two-column grid of
 * square thumbnails. show writes the list under the "photos" extra, getIntentData reads it back,
 * and initView builds the grid and its adapter. Tapping a thumbnail opens the nine-grid library's
 * ImagePreviewActivity, handing it the whole list and the tapped position.
 */
package com.elvitra.housekeeper.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.base.BaseActivity;
import com.elvitra.housekeeper.utils.DensityUtil;
import com.elvitra.housekeeper.utils.ImageLoaderManager;
import com.elvitra.housekeeper.widgets.GridItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;

import java.io.Serializable;
import java.util.List;

public class ShopPhotosActivity extends BaseActivity  {
    @BindView(R.id.rv_photos)
    RecyclerView rvPhotos;
    List<ImageInfo> photos;
    private BaseQuickAdapter<ImageInfo, BaseViewHolder> adapter;

    public static void show(Activity activity,List<ImageInfo> photos){
        Intent intent = new Intent(activity,ShopPhotosActivity.class);
        // The list object itself must be Serializable, such as an ArrayList, or this cast throws
        // ClassCastException.
        intent.putExtra("photos",(Serializable)photos);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_photos;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Unchecked cast of the "photos" extra; the result is null when the extra is absent.
        photos = (List<ImageInfo>) getIntent().getSerializableExtra("photos");
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setTitleGoBack("相册");
        rvPhotos.setLayoutManager(new GridLayoutManager(this, 2));
        rvPhotos.addItemDecoration(new GridItemDecoration.Builder(this)
                .setHorizontalSpan(R.dimen.divider_10)
                .setVerticalSpan(R.dimen.divider_10)
                .setColorResource(R.color.white)
                .setShowLastLine(false)
                .build());
        // Each thumbnail side is half of the screen width minus 50dp. For example, on a 1080px
        // screen where 50dp is 150px, the side is (1080 - 150) / 2 = 465px.
        int dp50 = DensityUtil.dip2px(mContext,50);
        int photoSize = (int) ((DensityUtil.getScreenWidth() - dp50) / 2f);
        adapter = new BaseQuickAdapter<ImageInfo, BaseViewHolder>(R.layout.item_shop_photo,photos) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, ImageInfo imageInfo) {
                ImageView imageView = holder.getView(R.id.iv_image);
                // The width and height are both set to photoSize, so each thumbnail stays square
                // whatever the image's proportions.
                imageView.getLayoutParams().height = photoSize;
                imageView.getLayoutParams().width = photoSize;
                // The thumbnail is loaded from bigImageUrl.
                ImageLoaderManager.loadImage(mContext,imageInfo.bigImageUrl,imageView);
            }
        };
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Intent intent = new Intent(ShopPhotosActivity.this, ImagePreviewActivity.class);
            Bundle bundle = new Bundle();
            // Passing the full list plus the tapped position lets the preview open on that photo
            // and still page through all the others.
            bundle.putSerializable(ImagePreviewActivity.IMAGE_INFO, (Serializable) photos);
            bundle.putInt(ImagePreviewActivity.CURRENT_ITEM, position);
            intent.putExtras(bundle);
            startActivity(intent);
            overridePendingTransition(0, 0); //去除转场动画
        });
        rvPhotos.setAdapter(adapter);
    }
}
