/*
 * Checks login first, then wires four tab bars to selectTab. selectTab shows one fragment in
 * fl_content and hides the rest within a single transaction, and fragments are found again by the
 * tags tab0 to tab3.
 */
package com.elvitra.housekeeper.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.app.App;
import com.elvitra.housekeeper.base.BaseActivity;
import com.elvitra.housekeeper.ui.fragment.CircleFragment;
import com.elvitra.housekeeper.ui.fragment.HomeFragment;
import com.elvitra.housekeeper.ui.fragment.MyFragment;
import com.elvitra.housekeeper.ui.fragment.ShopFragment;
import com.elvitra.housekeeper.user.LoginActivity;
import com.elvitra.housekeeper.widgets.MainTabBar;

/**
 * The launcher and tab host: Home, Mall, Circle and Mine. A tab's fragment is added the first time
 * the tab is chosen, then shown and hidden, which the fragments learn through onVisible and
 * onInvisible. With no user logged in it opens the login screen instead, which comes back here.
 */
public class MainActivity extends BaseActivity {
    private static final String TAG_TAB = "tab";

    private MainTabBar[] tabs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        super.initView();
        // Returning here leaves tabs null and never reaches selectTab; finish removes this screen,
        // so the login screen is not stacked on top of it.
        if (!App.getInstance().isLogin()) {
            startActivity(LoginActivity.class);
            finish();
            return;
        }
        tabs = new MainTabBar[]{findViewById(R.id.tab_home), findViewById(R.id.tab_shop),
                findViewById(R.id.tab_circle), findViewById(R.id.tab_my)};
        for (int i = 0; i < tabs.length; i++) {
            // A per-iteration copy, because the lambda needs an effectively final value; tapping
            // the third bar calls selectTab(2).
            int index = i;
            tabs[i].setOnClickListener(v -> selectTab(index));
        }
        selectTab(0);
    }

    private void selectTab(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            // Looked up by tag rather than held in fields, so fragments that the manager restores
            // after recreation are reused instead of being added twice.
            Fragment fragment = manager.findFragmentByTag(TAG_TAB + i);
            if (i != index) {
                if (fragment != null) {
                    transaction.hide(fragment);
                }
            } else if (fragment == null) {
                // For example, the first tap on the Circle bar (index 2) finds no tab2 fragment
                // and adds CircleFragment under that tag; later taps only show it.
                transaction.add(R.id.fl_content, newTab(i), TAG_TAB + i);
            } else {
                transaction.show(fragment);
            }
        }
        // At once, so the next tap finds the fragment added by this one.
        transaction.commitNow();
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return HomeFragment.newInstance();
            case 1:
                return ShopFragment.newInstance();
            case 2:
                return CircleFragment.newInstance();
            default:
                return MyFragment.newInstance();
        }
    }
}
