/*
 * Hosts three tabs in a ViewPager driven by a SlidingTabLayout: the business feed, an information
 * list and a video list. The titles come from mTitles and the pages from MyPagerAdapter, and the
 * two must keep the same order and count.
 */
package com.elvitra.housekeeper.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.base.ImmersionBaseMvpFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;

public class CircleFragment extends ImmersionBaseMvpFragment {

    public static CircleFragment newInstance() {
        return new CircleFragment();
    }

    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Entry i is the title of page i, and the array length must equal getCount.
     */
    private String[] mTitles = {"生意圈", "行业资讯", "视频"};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle;
    }

    @Override
    protected void initInject() {
    }

    @Override
    public void initImmersionBar() {
        // titleBarMarginTop gives the tab layout a top margin so it sits below the status bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .titleBarMarginTop(mTabLayout)
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        // Uses the child fragment manager so the pages belong to this fragment and go away with
        // it.
        mViewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        mTabLayout.setViewPager(mViewPager, mTitles);
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when it holds no fragment for a position.
            // Any position other than 0 or 1 yields a video page.
            switch (position) {
                case 0:
                    return CircleChildFragment.newInstance();
                case 1:
                    return InformationFragment.newInstance();
                default:
                    return VideoFragment.newInstance();
            }
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
