/*
 * Builds one rounded, raised white menu card. It inflates its content into itself, then fills the
 * title text and colour, the icon image and square size, and the tip view's background from the
 * HomeCardMenuItemLayout XML attributes. Only the constructors that take an AttributeSet run this
 * setup, so reddot is set only for cards built that way, and showReaDot depends on it.
 */
package com.elvitra.housekeeper.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.utils.DensityUtil;

public class HomeCardMenuItemLayout extends CardView {
    View reddot;

    public HomeCardMenuItemLayout(@NonNull Context context) {
        super(context);
    }

    public HomeCardMenuItemLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public HomeCardMenuItemLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);

    }

    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_home_card_menus_item, this);
        // Elevation and corner radius are given in dp and converted to pixels for the current
        // display density.
        setCardElevation(DensityUtil.dip2px(context, 2.0F));
        setRadius(DensityUtil.dip2px(context, 10.0F));
        setCardBackgroundColor(getResources().getColor(R.color.white));
        setUseCompatPadding(true);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HomeCardMenuItemLayout);
        ta.getDrawable(R.styleable.HomeCardMenuItemLayout_menu_icon);
        ta.getDrawable(R.styleable.HomeCardMenuItemLayout_menu_icon);
        reddot=findViewById(R.id.iv_red_dot);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(ta.getString(R.styleable.HomeCardMenuItemLayout_menu_title));
        // With no colour attribute the default 0 is fully transparent, so the title would not
        // show.
        tvTitle.setTextColor(ta.getColor(R.styleable.HomeCardMenuItemLayout_menu_title_color, 0));
        ImageView viewIcon = (ImageView) findViewById(R.id.iv_icon);
        viewIcon.setImageResource(ta.getResourceId(R.styleable.HomeCardMenuItemLayout_menu_icon, 0));
        // The icon edge defaults to 30dp in pixels when menu_icon_size is absent, for example
        // about 90px at density 3, and is used for both width and height.
        float dimension = ta.getDimension(R.styleable.HomeCardMenuItemLayout_menu_icon_size, DensityUtil.dip2px(context, 30));
        // Changing the existing layout params directly is enough here because the card has not
        // been laid out yet during construction.
        viewIcon.getLayoutParams().height = (int) dimension;
        viewIcon.getLayoutParams().width = (int) dimension;
        View viewTip = findViewById(R.id.view_tip);
        viewTip.setBackgroundResource(ta.getResourceId(R.styleable.HomeCardMenuItemLayout_menu_icon_bg, 0));
        // Recycle only after the last attribute read, since the TypedArray must not be used
        // afterwards.
        ta.recycle();
    }

    public void showReaDot(boolean isShow){
        // GONE rather than INVISIBLE, so a hidden dot takes no space.
        reddot.setVisibility(isShow?VISIBLE:GONE);
    }
}
