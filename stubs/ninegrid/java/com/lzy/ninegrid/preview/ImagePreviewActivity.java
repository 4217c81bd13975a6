/*
 * Stand-in for NineGridView (com.lzy.ninegrid), which no registry serves: a full-screen pager over
 * the large images of the IMAGE_INFO list, opened at CURRENT_ITEM; a tap closes it.
 * showImagePreview opens it for a single image.
 */
package com.lzy.ninegrid.preview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzy.ninegrid.ImageInfo;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewActivity extends Activity {

    public static final String IMAGE_INFO = "IMAGE_INFO";
    public static final String CURRENT_ITEM = "CURRENT_ITEM";

    public static void showImagePreview(Activity activity, String thumbUrl, String bigUrl) {
        ImageInfo info = new ImageInfo();
        info.setThumbnailUrl(thumbUrl);
        info.setBigImageUrl(bigUrl);
        ArrayList<ImageInfo> list = new ArrayList<>();
        list.add(info);
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        intent.putExtra(IMAGE_INFO, list);
        intent.putExtra(CURRENT_ITEM, 0);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<ImageInfo> images = (List<ImageInfo>) getIntent().getSerializableExtra(IMAGE_INFO);
        final List<ImageInfo> list = images == null ? new ArrayList<>() : images;

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        root.addView(pager);
        final TextView counter = new TextView(this);
        counter.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        params.topMargin = (int) (24 * getResources().getDisplayMetrics().density);
        root.addView(counter, params);
        setContentView(root);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageInfo info = list.get(position);
                // Each page is a plain ImageView that closes on a tap, with no pinch zoom and no
                // enter or exit animation from the tapped grid cell. NineGridView's own preview
                // instead uses a zoomable PhotoView and animates from the thumbnail's place on
                // screen.
                ImageView imageView = new ImageView(ImagePreviewActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> finish());
                container.addView(imageView);
                String url = TextUtils.isEmpty(info.bigImageUrl) ? info.thumbnailUrl : info.bigImageUrl;
                Glide.with(ImagePreviewActivity.this).load(url).into(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                counter.setText((position + 1) + "/" + list.size());
            }
        });
        int current = getIntent().getIntExtra(CURRENT_ITEM, 0);
        pager.setCurrentItem(current);
        counter.setText((current + 1) + "/" + list.size());
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
}
