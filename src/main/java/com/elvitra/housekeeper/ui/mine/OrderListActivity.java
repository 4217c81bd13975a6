/*
 * Shows the user's orders as six swipeable tabs, each backed by an OrderFragment for one index,
 * and opens on the tab the caller chose. show puts the tab index into the intent, and
 * getIntentData reads it back with 0 as the default. initView then connects the pager to the tab
 * strip and selects that tab. The titles array sets both the tab labels and the page count.
 */
package com.elvitra.housekeeper.ui.mine;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.base.BaseActivity;
import com.elvitra.housekeeper.ui.fragment.OrderFragment;
import com.flyco.tablayout.SlidingTabLayout;

public class OrderListActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * The order of these titles matches the fragment index in getItem: the page at position n gets
     * OrderFragment.newInstance(n).
     */
    private String[] mTitles = new String[]{"全部", "待付款", "待发货", "待收货", "待评价", "待退款"};
    private int index;

    public static void show(BaseActivity context, int index) {
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra("index", index);
        context.startActivityCheckLogin(intent);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();

        // A missing extra falls back to the first tab. The value is not range-checked before it
        // reaches setCurrentTab.
        index = getIntent().getIntExtra("index", 0);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setTitleGoBack("订单");

        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mTabLayout.setViewPager(mViewPager, mTitles);
        mTabLayout.setCurrentTab(index);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    /**
     * FragmentPagerAdapter keeps the fragments it creates in the fragment manager, so getItem is
     * called only for a page whose fragment does not exist yet.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            // Positions 0 to 4 map one to one, and the default branch covers position 5, the last
            // of the six pages that getCount reports. So position n always gets newInstance(n).
            switch (position) {
                case 0:
                    fragment = OrderFragment.newInstance(0);
                    break;
                case 1:
                    fragment = OrderFragment.newInstance(1);
                    break;
                case 2:
                    fragment = OrderFragment.newInstance(2);
                    break;
                case 3:
                    fragment = OrderFragment.newInstance(3);
                    break;
                case 4:
                    fragment = OrderFragment.newInstance(4);
                    break;
                default:
                    fragment = OrderFragment.newInstance(5);
                    break;
            }

            return fragment;
        }
    }
}
