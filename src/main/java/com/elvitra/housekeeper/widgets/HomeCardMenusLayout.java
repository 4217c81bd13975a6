/*
 * Hosts five menu cards inflated from one layout, gives that layout's root a height proportional
 * to screen width, and binds the cards and their click handlers through ButterKnife. Binding
 * happens once after inflation, is released on detach and restored on the next attach, so the card
 * fields are only usable while the view is attached. Each tap opens a screen from the hosting
 * context, which is cast to Activity, so this view must be created with an Activity context.
 * showReaDot forwards to the red-package card.
 */
package com.elvitra.housekeeper.widgets;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.config.ConfigUtil;
import com.elvitra.housekeeper.ui.home.ContactActivity;
import com.elvitra.housekeeper.ui.home.RedPackageListActivity;
import com.elvitra.housekeeper.utils.DensityUtil;
import com.elvitra.housekeeper.widgets.webview.WebActivity;

public class HomeCardMenusLayout extends FrameLayout {
    @BindView(R.id.home_card_menu_gift)
    HomeCardMenuItemLayout homeCardMenuGift;
    @BindView(R.id.home_card_menu_lottery)
    HomeCardMenuItemLayout homeCardMenuLottery;
    @BindView(R.id.home_card_menu_jb)
    HomeCardMenuItemLayout homeCardMenuJb;
    @BindView(R.id.home_card_menu_query)
    HomeCardMenuItemLayout homeCardMenuQuery;
    @BindView(R.id.home_card_menu_red_package)
    HomeCardMenuItemLayout homeCardMenuRedPackage;
    private Unbinder unbinder;
    /**
     * Set only after the layout is inflated, because rebinding without it would fail to find the
     * required card ids.
     */
    private boolean inflated;

    public HomeCardMenusLayout(@NonNull Context context) {
        super(context);
    }

    public HomeCardMenusLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public HomeCardMenusLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HomeCardMenusLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_home_card_menus, this);
        // Height is 40% of the screen width less 20dp of margin; for example, 1080px wide at
        // density 3 gives (1080 - 60) * 0.4 = 408px.
        int h = (int) ((DensityUtil.getScreenWidth() - DensityUtil.dip2px(getContext(), 20)) * 0.4);
        // Child 0 is the root of the layout just inflated, which got its layout params from being
        // attached to this frame.
        getChildAt(0).getLayoutParams().height = h;
        inflated = true;
        // Bind after inflating, since binding looks up the card ids among this view's children.
        unbinder = ButterKnife.bind(this);

    }

    /**
     * Unbinding on detach drops the view references and click listeners; attaching again binds
     * them anew. The null check covers the one-argument constructor, which never binds.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (inflated && unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Uses the bound card field, so it only works between a bind and the following unbind.
     */
    public void showReaDot(boolean isShow) {
        homeCardMenuRedPackage.showReaDot(isShow);
    }


    @OnClick(R.id.home_card_menu_lottery)
    public void onHomeCardMenuLotteryClicked() {
        // The current user's id from the config is placed in the page URL as its userId query
        // value.
        WebActivity.show((Activity) getContext(), String.format("https://www.app.example/activity/luckDraw.html?userId=%s", ConfigUtil.getConfig().getUserInfo().getId()));
    }

    @OnClick(R.id.home_card_menu_jb)
    public void onHomeCardMenuJbClicked() {
        WebActivity.show((Activity) getContext(), String.format("https://www.app.example/activity/integralMall.html?userId=%s", ConfigUtil.getConfig().getUserInfo().getId()));

    }

    @OnClick(R.id.home_card_menu_red_package)
    public void onHomeCardMenuRedPackageClicked() {
        RedPackageListActivity.show((Activity) getContext());

    }

    @OnClick(R.id.home_card_menu_query)
    public void onHomeCardMenuQueryClicked() {
        // The query and gift cards open the same contact screen; the boolean is false here and
        // true for the gift card.
        ContactActivity.show((Activity) getContext(), false);
    }

    @OnClick(R.id.home_card_menu_gift)
    public void onHomeCardMenuGiftClicked() {
        ContactActivity.show((Activity) getContext(), true);
    }
}
