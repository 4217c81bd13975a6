/*
 * Stand-in for PictureSelector 2.2 (com.luck.picture.lib), which no registry serves: a plain picker
 * listing the device's images (or videos) from MediaStore, newest first. Tapping an image chooses it (or
 * unchooses it); "完成" answers RESULT_OK with the chosen media, each compressed and cut when asked.
 * In single mode the first tap answers at once.
 */
package com.luck.picture.lib;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends Activity {

    private static final int MAX_SIDE = 1280;

    private final List<LocalMedia> images = new ArrayList<>();
    /** Paths of the chosen images, in the order they were chosen. */
    private final List<String> chosen = new ArrayList<>();
    private int maxSelectNum;
    private TextView title;
    private BaseAdapter adapter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(PictureConfig.EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        maxSelectNum = getIntent().getIntExtra(PictureConfig.EXTRA_MAX_SELECT_NUM, 9);
        List<LocalMedia> selected = (List<LocalMedia>) getIntent().getSerializableExtra(PictureConfig.EXTRA_SELECT_LIST);
        if (selected != null) {
            for (LocalMedia media : selected) {
                chosen.add(media.getPath());
            }
        }

        float dp = getResources().getDisplayMetrics().density;
        int padding = (int) (14 * dp);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(Color.DKGRAY);
        TextView cancel = barText("取消", padding);
        cancel.setOnClickListener(v -> finish());
        title = barText("", padding);
        title.setGravity(Gravity.CENTER);
        TextView done = barText("完成", padding);
        done.setOnClickListener(v -> answer());
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(done);

        // The grid is one flat list of every image or video, newest first, with no camera cell and
        // no album folders, unlike the library's picker, which can start its grid with a camera
        // cell and sorts media into folders.
        final int cell = getResources().getDisplayMetrics().widthPixels / 4;
        GridView grid = new GridView(this);
        grid.setNumColumns(4);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout cellView = (FrameLayout) convertView;
                if (cellView == null) {
                    cellView = new FrameLayout(PictureSelectorActivity.this);
                    cellView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cell));
                    ImageView image = new ImageView(PictureSelectorActivity.this);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    cellView.addView(image);
                    TextView mark = new TextView(PictureSelectorActivity.this);
                    mark.setTextColor(Color.WHITE);
                    mark.setGravity(Gravity.CENTER);
                    cellView.addView(mark, new FrameLayout.LayoutParams(cell / 4, cell / 4, Gravity.TOP | Gravity.END));
                }
                String path = images.get(position).getPath();
                Glide.with(PictureSelectorActivity.this).load(new File(path)).into((ImageView) cellView.getChildAt(0));
                int index = chosen.indexOf(path);
                TextView mark = (TextView) cellView.getChildAt(1);
                mark.setText(index < 0 ? "" : String.valueOf(index + 1));
                mark.setBackgroundColor(index < 0 ? 0x66000000 : 0xFF2E9E4F);
                return cellView;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(images.get(position).getPath()));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateTitle();

        if (Build.VERSION.SDK_INT >= 23
                && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        } else {
            loadImages();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            Toast.makeText(this, "需要读取相册的权限", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void loadImages() {
        images.clear();
        boolean videos = getIntent().getIntExtra(PictureConfig.EXTRA_MIME_TYPE, PictureMimeType.ofImage()) == PictureMimeType.ofVideo();
        Cursor cursor = getContentResolver().query(videos ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                images.add(new LocalMedia(cursor.getString(0), cursor.getString(1)));
            }
            cursor.close();
        }
        adapter.notifyDataSetChanged();
    }

    private void toggle(String path) {
        if (chosen.remove(path)) {
            adapter.notifyDataSetChanged();
            updateTitle();
            return;
        }
        if (getIntent().getIntExtra(PictureConfig.EXTRA_SELECTION_MODE, PictureConfig.MULTIPLE) == PictureConfig.SINGLE) {
            chosen.clear();
            chosen.add(path);
            answer();
            return;
        }
        if (chosen.size() >= maxSelectNum) {
            Toast.makeText(this, "你最多可以选择" + maxSelectNum + "张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        chosen.add(path);
        adapter.notifyDataSetChanged();
        updateTitle();
    }

    private void updateTitle() {
        title.setText(chosen.size() + "/" + maxSelectNum);
    }

    private void answer() {
        int min = getIntent().getIntExtra(PictureConfig.EXTRA_MIN_SELECT_NUM, 0);
        if (chosen.size() < min) {
            Toast.makeText(this, "至少选择" + min + "张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = getIntent();
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (String path : chosen) {
            LocalMedia media = new LocalMedia(path, mimeTypeOf(path));
            String source = path;
            if (intent.getBooleanExtra(PictureConfig.EXTRA_ENABLE_CROP, false)) {
                // With cropping on, the library opens its uCrop screen so the user can crop by
                // hand. This stub opens no screen and cuts the largest centred part at the ratio
                // x:y instead: for 1:1 on a 4000x3000 image, 4000*1 > 3000*1, so the width becomes
                // 3000 and the cut starts at x = 500.
                media.setCutPath(cut(path, intent.getIntExtra(PictureConfig.EXTRA_ASPECT_RATIO_X, 1),
                        intent.getIntExtra(PictureConfig.EXTRA_ASPECT_RATIO_Y, 1)));
                source = media.getCutPath();
            }
            if (intent.getBooleanExtra(PictureConfig.EXTRA_COMPRESS, false)) {
                media.setCompressPath(compress(source));
            }
            result.add(media);
        }
        setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, result));
        finish();
    }

    private String mimeTypeOf(String path) {
        for (LocalMedia media : images) {
            if (media.getPath().equals(path)) {
                return media.getPictureType();
            }
        }
        return "image/jpeg";
    }

    /** A JPEG copy no longer than MAX_SIDE on either side; the file itself when it cannot be decoded. */
    private String compress(String path) {
        // The library compresses with its bundled Luban. This stub only decodes at a power-of-two
        // sample size until the longer side is at most 1280, then writes a JPEG at quality 80: a
        // 4000-pixel side gives 4000, then 2000, then 1000, so the sample size is 4.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap == null ? path : save(bitmap, "compress");
    }

    /** A JPEG copy of the largest centred part with the aspect ratio x:y; the file itself when it cannot be decoded. */
    private String cut(String path, int x, int y) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (x > 0 && y > 0) {
            if (width * y > height * x) {
                width = height * x / y;
            } else {
                height = width * y / x;
            }
        }
        return save(Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2,
                (bitmap.getHeight() - height) / 2, width, height), "crop");
    }

    private String save(Bitmap bitmap, String kind) {
        File file = new File(getCacheDir(), "picture_" + kind + "_" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
        return file.getAbsolutePath();
    }

    private TextView barText(String text, int padding) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(16);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }
}
