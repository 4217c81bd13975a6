/*
 * Builds one TabView per adapter entry in a vertical LinearLayout inside a ScrollView. check keeps
 * mSelected as the one checked tab, unchecking the old one and scrolling the new one toward the
 * middle after layout.
 */
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.TabView;

/**
 * Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout 1.2.5, not served): a scrolling
 * column of tabs made from a TabAdapter; tapping a tab selects it and tells the listeners.
 */
public class VerticalTabLayout extends ScrollView {

    private final LinearLayout mTabs;
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private int mSelected = -1;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setVerticalScrollBarEnabled(false);
        mTabs = new LinearLayout(context);
        mTabs.setOrientation(LinearLayout.VERTICAL);
        addView(mTabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        mListeners.add(listener);
    }

    /** Replaces the tabs with the adapter's; the first one starts selected, without telling the listeners. */
    public void setTabAdapter(TabAdapter adapter) {
        mTabs.removeAllViews();
        mSelected = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            TabView tab = new TabView(getContext());
            tab.bind(adapter.getTitle(i), adapter.getIcon(i), adapter.getBadge(i), adapter.getBackground(i));
            final int position = i;
            tab.setOnClickListener(v -> setTabSelected(position));
            mTabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        if (adapter.getCount() > 0) {
            check(0);
        }
    }

    /** Selects the tab at position; listeners hear onTabReselected if it was already selected. */
    public void setTabSelected(int position) {
        TabView tab = getTabAt(position);
        if (position == mSelected) {
            for (OnTabSelectedListener listener : new ArrayList<>(mListeners)) {
                listener.onTabReselected(tab, position);
            }
            return;
        }
        check(position);
        for (OnTabSelectedListener listener : new ArrayList<>(mListeners)) {
            listener.onTabSelected(tab, position);
        }
    }

    public TabView getTabAt(int position) {
        return (TabView) mTabs.getChildAt(position);
    }

    public int getSelectedTabPosition() {
        return mSelected;
    }

    private void check(int position) {
        if (mSelected >= 0) {
            getTabAt(mSelected).setChecked(false);
        }
        mSelected = position;
        TabView tab = getTabAt(position);
        tab.setChecked(true);
        post(() -> smoothScrollTo(0, tab.getTop() - (getHeight() - tab.getHeight()) / 2));
    }

    public interface OnTabSelectedListener {

        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }
}
