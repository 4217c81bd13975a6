/*
 * Drives an endlessly looping image carousel. build turns a list of image URLs into page views,
 * with a copy of the last image in front and a copy of the first at the end, and adds one dot per
 * image to the indicator row. The adapter is its pager's page-change listener: it moves the
 * selected dot on each page selection, and once scrolling stops on a padding page it jumps,
 * without animation, to the real page showing the same image. A handler posts itself a message
 * every five seconds to advance the page; dragging cancels the pending message and any other
 * scroll state restarts it.
 */
package com.elvitra.housekeeper.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.utils.DensityUtil;
import com.elvitra.housekeeper.utils.ImageLoaderManager;

import java.util.LinkedList;
import java.util.List;

/**
 * 自定义可以循环滚动的ViewPager 的adapter
 */
public class LoopViewPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    public static final String TAG = "LoopViewPagerAdapter";

    private Context mContext;
    private LoopHandler mHandler;
    private ViewPager mViewPager;
    private LinearLayout indicators;//指示器的view

    private ItemOnclickListener mListener;

    /**
     * Pages in pager order; for n URLs with n > 1 this holds n + 2 views, and indices 1..n are the
     * real images.
     */
    private LinkedList<View> mViews = new LinkedList<>();
    /**
     * Page index of the selected dot plus one, since dot i belongs to page i + 1; it tells
     * onPageSelected which dot to unselect.
     */
    private int oldPosition;
    /**
     * Auto-scroll switch read by startLoop and onPageScrollStateChanged; setLoopEnable is its only
     * setter.
     */
    private boolean isLoop = true;

    //图片下标的资源
    private int selectImg = R.drawable.shape_indicator;
    private int unSelectImg = R.drawable.shape_un_indicator;

    private int errorImg;//加载错误展示的图片

    private List<String> urls;

    public LoopViewPagerAdapter(ViewPager viewPager, LinearLayout indicators) {
        mContext = viewPager.getContext();
        mViewPager = viewPager;
        this.indicators = indicators;
        // The handler gets the same pager, so its messages can advance the pages shown by this
        // adapter.
        mHandler = new LoopHandler(mViewPager);
    }

    public List<String> getData() {
        return urls;
    }

    /**
     * 创建出viewPager 需要的view
     *
     * @param urls 需要加载的图片的url地址
     */
    public void build(List<String> urls) {
        // Null or empty input returns before anything is cleared, so the previous pages, dots and
        // listeners stay in place.
        if (urls == null || urls.isEmpty()) {
            return;
        }
        this.urls = urls;
        oldPosition = 1;//2边多了两个view ，所以  原来下标应该是0  →  1
        mViews.clear();//首先清空所有的viewPager中的view
        indicators.removeAllViews();//清空所有的指示器view
        //清除之前设定的监听事件
        mViewPager.clearOnPageChangeListeners();
        //设定第0个view 为 最后一个图片的view 使其形成循环
        ImageView item = createView(urls.get(urls.size() - 1));
        mViews.add(item);
        //如果图片数量==1 不做轮播
        if (urls.size() > 1) {
            for (int position = 0; position < urls.size(); position++) {
                item = createView(urls.get(position));
                mViews.add(item);
                //设置图片下标
                View indicator = new View(mContext);
                // Each dot is 8dp square, and every dot after the first gets a 5dp left margin.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(mContext, 8),
                        DensityUtil.dip2px(mContext, 8));
                if (position > 0) {
                    params.setMargins(DensityUtil.dip2px(mContext, 5), 0, 0, 0);
                }

                // oldPosition is 1 here, so dot 0 starts selected, matching the starting page 1.
                if (position == oldPosition - 1) {
                    indicator.setBackgroundResource(selectImg);
                } else {
                    indicator.setBackgroundResource(unSelectImg);
                }
                indicator.setLayoutParams(params);
                indicators.addView(indicator);
            }
            // 设定 最后一个view 为  第0个图片的view
            item = createView(urls.get(0));
            mViews.add(item);
        }
        mViewPager.setAdapter(this);
        if (urls.size() > 1) {
            setItemOnclick();
            mViewPager.addOnPageChangeListener(this);//设置页面监听
            // The pager starts on page 1, the first real image, rather than on the padding page 0.
            mViewPager.setCurrentItem(1);//设置初始界面为第一个
            // The limit covers all pages, so every page stays attached; LoopHandler's
            // getChildCount relies on that.
            mViewPager.setOffscreenPageLimit(mViews.size());//设置预加载
            setLoopEnable(true);
        }
    }


    private ImageView createView(String url) {
        RoundedImageView view = new RoundedImageView(mContext);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setCornerRadius(mContext.getResources().getDimensionPixelSize(R.dimen.default_radius_size));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoaderManager.loadImage(mContext, url, view);
        return view;
    }

    public void setErrorImg(int errorImg) {
        this.errorImg = errorImg;
    }

    /**
     * 设置图片下标的样式
     *
     * @param selectImg   被选择状态下的style
     * @param unSelectImg 未被选择状态下的style
     */
    public void setIndicatorImg(int selectImg, int unSelectImg) {
        this.selectImg = selectImg;
        this.unSelectImg = unSelectImg;
        for (int i = 0; i < indicators.getChildCount(); i++) {
            // Dot i is selected when the pager shows page i + 1, so new drawables apply at once to
            // the dots already built.
            if (mViewPager.getCurrentItem() == i + 1) {
                indicators.getChildAt(i).setBackgroundResource(this.selectImg);
            } else {
                indicators.getChildAt(i).setBackgroundResource(this.unSelectImg);
            }
        }
    }

    /**
     * 设置点击事件
     *
     * @param listener 点击事件接口
     */
    public void setItemOnclickListener(ItemOnclickListener listener) {
        mListener = listener;
        setItemOnclick();
    }

    private void setItemOnclick() {
        // Only pages 1..size-2, the real images, get click listeners, and each reports its page
        // minus one as the URL index. For 3 URLs, pages 1, 2 and 3 report 0, 1 and 2. The padding
        // copies get none, and neither does a single-page list. mListener is read at click time,
        // so it may be set before or after build.
        if (mViews != null && mViews.size() > 0) {
            //记录开始循环的位置，为了  能获取到正确的点击位置
            final int start = 1;
            for (int position = start; position < mViews.size() - 1; position++) {
                final int finalPosition = position;
                mViews.get(position).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mListener != null) {
                            mListener.onItemClick(mViews.get(finalPosition), finalPosition - start);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getCount() {
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // Each page's key object is the view itself, as returned by instantiateItem.
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Pages are prebuilt in build; this only attaches the stored view for the position.
        View v = mViews.get(position);
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Positions past the current list are skipped, for example when a rebuilt, shorter list
        // replaces pages the pager still holds.
        if (mViews.size() > position)//防止页面因为销毁而导致数组下标越界
            container.removeView(mViews.get(position));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Padding pages select the dot of the image they copy: page 0 selects the last dot and
        // page n + 1 selects dot 0. For 3 URLs, landing on page 0 selects dot 2 and stores 2; the
        // snap to page 3 then reselects dot 2 and stores 3.
        if (mViews.size() > 1) {
            if (position == 0) {
                setIndicatorsPosition(oldPosition - 1, indicators.getChildCount() - 1);
                oldPosition = indicators.getChildCount() - 1;
            } else if (position >= 1 && position <= urls.size()) {
                // Reselecting the stored page, as happens after the snap from page n + 1, changes
                // nothing.
                if (oldPosition == position) {
                    return;
                }
                setIndicatorsPosition(oldPosition - 1, position - 1);
                oldPosition = position;
            } else if (position == urls.size() + 1) {
                setIndicatorsPosition(oldPosition - 1, 0);
                // Storing 1 makes the following snap to page 1 return early.
                oldPosition = 1;
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        int currentIndex = mViewPager.getCurrentItem();
        if (state == ViewPager.SCROLL_STATE_IDLE) {//当滑动停止后
            if (mViews.size() > 1) {
                // When scrolling stops on a padding page, the pager jumps without animation to the
                // real page with the same image: page 0 goes to n, and page n + 1 goes to 1. For 3
                // URLs, resting on page 4 moves to page 1.
                if (currentIndex < 1) {//当当前停止的位置下标小于1（2边额外添加的view下标即为0）重新设定当前位置
                    currentIndex = urls.size();
                    mViewPager.setCurrentItem(currentIndex, false);
                } else if (currentIndex > urls.size()) {
                    currentIndex = 1;
                    mViewPager.setCurrentItem(currentIndex, false);
                }
            }
        }
        // Dragging cancels the pending advance. Every other state restarts the five-second
        // countdown, so it runs from the latest scroll state change.
        if (mViews.size() > 1 && isLoop) {
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                stopLoop();
            } else {
                startLoop();
            }
        }
    }

    private void setIndicatorsPosition(int oldPosition, int newPosition) {
        // Both arguments are dot indices, not page indices, and must lie within the indicator row.
        indicators.getChildAt(oldPosition).setBackgroundResource(unSelectImg);
        indicators.getChildAt(newPosition).setBackgroundResource(selectImg);
    }

    /**
     * 是否允许自动轮播
     *
     * @param loop 轮播状态
     */
    public void setLoopEnable(boolean loop) {
        isLoop = loop;
        // With the loop off, neither onPageScrollStateChanged nor startLoop schedules a new
        // advance.
        if (isLoop) {
            startLoop();
        } else {
            stopLoop();
        }
    }

    private void startLoop() {
        if (isLoop) {
            // Any pending message is removed first, so at most one advance is queued and repeated
            // calls do not speed up scrolling.
            stopLoop();
            mHandler.sendEmptyMessageDelayed(LoopHandler.START, LoopHandler.millis);
        }
    }

    private void stopLoop() {
        if (mHandler.hasMessages(LoopHandler.START)) {
            mHandler.removeMessages(LoopHandler.START);
        }
    }

    public interface ItemOnclickListener {
        void onItemClick(View v, int position);
    }

    /**
     * 轮播处理
     * msg.what == LoopHandler.START时 执行轮播
     */
    private static class LoopHandler extends Handler {
        public static final int START = 0;
        /**
         * Delay between automatic advances, 5000 ms.
         */
        private static long millis = 5000L;//滚动时间

        private ViewPager mViewPager;

        public LoopHandler(ViewPager viewPager) {
            mViewPager = viewPager;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == START) {
                int position = mViewPager.getCurrentItem();
                // With every page attached, getChildCount is the page count. Below it the page
                // moves forward; otherwise it goes back to 1. For 3 URLs (5 pages), page 3 moves
                // to page 4, the copy of the first image, which the idle snap turns into page 1.
                position = position < mViewPager.getChildCount() ? ++position : 1;
                mViewPager.setCurrentItem(position);
                // Re-posting makes this a repeating timer, which is ended by stopLoop removing the
                // message.
                this.sendEmptyMessageDelayed(LoopHandler.START, LoopHandler.millis);
            }
        }
    }
}
