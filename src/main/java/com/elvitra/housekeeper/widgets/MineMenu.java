/*
 * Menu row built from XML attributes: it inflates an icon, a label and a count badge into itself,
 * sets the icon and label from the MineMenu styleable, and offers calls to show or hide the badge
 * and to react to taps.
 */
package com.elvitra.housekeeper.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvitra.housekeeper.R;

public class MineMenu extends RelativeLayout {
    private TextView tv_content;
    private TextView tv_Number;
    private ImageView iv;

    private int imgResourceId;
    private String text;

    private FrameLayout layout;

    public MineMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MineMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MineMenu);

        // A missing icon attribute yields 0, which is passed to setImageResource unchanged.
        imgResourceId = a.getResourceId(R.styleable.MineMenu_mine_menu_img, 0);
        text = a.getString(R.styleable.MineMenu_mine_menu_text);


        a.recycle();
        // Inflated without a parent, so the root's layout_ attributes are dropped and addView
        // applies default layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_mine_menu, null);
        tv_content = view.findViewById(R.id.tv_content);
        layout = view.findViewById(R.id.layout);
        tv_Number = view.findViewById(R.id.tv_number);
        iv = view.findViewById(R.id.img_icon);

        iv.setImageResource(imgResourceId);
        tv_content.setText(text);
        addView(view);
    }

    public void showNumber(String number) {
        // The first call makes the badge visible; later calls only update its text.
        if (tv_Number.getVisibility() != VISIBLE) {
            tv_Number.setVisibility(VISIBLE);
        }
        tv_Number.setText(number);
    }

    public void hideNumber() {
        // GONE rather than INVISIBLE, so the hidden badge also gives up its space in the layout.
        tv_Number.setVisibility(GONE);
    }

    public void setOnclickListener(OnClickCallBack callBack) {
        // The listener is attached to the inner FrameLayout, not to this view, and each call
        // replaces the one before. A null callback makes taps do nothing.
        layout.setOnClickListener(view -> {
            if (callBack != null) {
                callBack.onClick();
            }
        });
    }

    public interface OnClickCallBack {
        void onClick();
    }
}
