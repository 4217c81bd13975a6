/*
 * Search bar with a left location menu. Every constructor inflates the same layout into this frame
 * and looks up the city label, the left menu container and the search field; the setters then
 * attach click handling and set the city text.
 */
package com.elvitra.housekeeper.widgets;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvitra.housekeeper.R;

public class SearchToolbarView extends FrameLayout {
    private TextView tvLeft;
    private ImageView ivLeft;
    private EditText etSearch;
    private LinearLayout llLeft;

    public SearchToolbarView(Context context) {
        super(context);
        initView(context);
    }

    public SearchToolbarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchToolbarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SearchToolbarView(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public void initView(Context context) {
        // The layout is inflated with this frame as its parent and attached, so the returned view
        // is this frame and the lookups search its new children.
        View view = View.inflate(context, R.layout.view_search_toolbar, this);
        tvLeft = view.findViewById(R.id.tv_address);
        ivLeft = view.findViewById(R.id.iv_address);
        llLeft = view.findViewById(R.id.ll_left_menu);
        etSearch = view.findViewById(R.id.et_search);
    }

    public void setEtSearchOnClickListener(OnClickListener onClickListener) {
        // Making the field unfocusable means a tap fires the click listener instead of focusing
        // the field for typing.
        etSearch.setFocusable(false);
        etSearch.setOnClickListener(onClickListener);
    }

    public void setLeftOnClickListener(OnClickCallBack callBack) {
        // callBack is called without a null check, so it must not be null if the left menu can be
        // tapped.
        llLeft.setOnClickListener(view -> callBack.onClick());
    }

    public void setCity(String text) {
        // The city text goes into the label with id tv_address.
        tvLeft.setText(text);
    }

    public interface OnClickCallBack {
        void onClick();
    }
}
