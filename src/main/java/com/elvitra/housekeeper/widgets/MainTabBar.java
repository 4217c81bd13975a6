/*
 * Tab button built from XML attributes: it reads an icon and a label from the MainTabBar
 * styleable, inflates an icon-and-text layout into itself, and passes its selected state on to
 * both children.
 */
package com.elvitra.housekeeper.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvitra.housekeeper.R;

public class MainTabBar extends RelativeLayout {
    private TextView tv_content;
    private ImageView iv;

    private int selectedBgColor;
    private int unSelectedBgColor;
    private int imgResourceId;
    private String text;

    public MainTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MainTabBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MainTabBar);

        // Both background attributes are stored. The selected one is read as a resource id
        // defaulting to 0, while the unselected one is read as a color and falls back to the white
        // color resource when absent.
        selectedBgColor = a.getResourceId(R.styleable.MainTabBar_main_tabBar_selectdBgColor, 0);
        unSelectedBgColor = a.getColor(R.styleable
                .MainTabBar_main_tabBar_unSelectorBgColor, getResources().getColor(R.color.white));

        imgResourceId = a.getResourceId(R.styleable.MainTabBar_main_tabBar_img, 0);
        text = a.getString(R.styleable.MainTabBar_main_tabBar_text);


        a.recycle();
        // Inflated without a parent, so the root's layout_ attributes are not applied, and addView
        // gives it default layout params instead.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_main_tabbar, null);
        tv_content = view.findViewById(R.id.tv_content);
        iv = view.findViewById(R.id.img_icon);

        iv.setImageResource(imgResourceId);
        tv_content.setText(text);
        addView(view);
    }

    @Override
    public void setSelected(boolean selected) {
        // Forwarding the state lets state-list drawables or colors on the icon and label switch
        // with the tab.
        super.setSelected(selected);
        tv_content.setSelected(selected);
        iv.setSelected(selected);
    }
}
