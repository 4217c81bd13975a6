/*
 * Opens the mall tab, whose fragment is tagged tab1, and checks its banner pager, first menu entry
 * and three lists against the seeded counts. It then drives a refresh and taps a deal. openMallTab
 * is public and static so other tests can reuse its wait for every list to fill. count reads a
 * RecyclerView's adapter size.
 */
package com.elvitra.housekeeper.ui.fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.UserRun;
import com.elvitra.housekeeper.ui.MainActivity;
import com.elvitra.housekeeper.ui.mall.GoodsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ShopFragmentTest {

    /** Taps the mall tab and waits for its lists; returns the tab's view. */
    public static View openMallTab(MainActivity main) {
        UserRun.tap(main, R.id.tab_shop);
        View tab = main.getSupportFragmentManager().findFragmentByTag("tab1").getView();
        // The banner widget's first child is its ViewPager. The wait below treats a null pager
        // adapter as banner data not yet loaded.
        ViewPager banner = (ViewPager) ((ViewGroup) tab.findViewById(R.id.home_banner)).getChildAt(0);
        // All three lists are checked, since any one of them may still be empty when another has
        // filled.
        UserRun.await("the mall's banner and lists", () -> banner.getAdapter() != null && count(tab, R.id.rv_today) > 0
                && count(tab, R.id.rv_big) > 0 && count(tab, R.id.rv_shop) > 0);
        return tab;
    }

    private static int count(View tab, int list) {
        return ((RecyclerView) tab.findViewById(list)).getAdapter().getItemCount();
    }

    /** The mall tab shows both banners, today's deals and the goods grid, and refreshes. */
    @Test
    public void theMallTabShowsBannersDealsAndGoods() {
        MainActivity main = UserRun.loginAs(UserRun.CUSTOMER, false);
        View tab = openMallTab(main);
        ViewPager banner = (ViewPager) ((ViewGroup) tab.findViewById(R.id.home_banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals("汽车用品", UserRun.texts(tab.findViewById(R.id.rv_menus)).get(0));
        assertEquals(4, count(tab, R.id.rv_big));
        assertEquals(4, count(tab, R.id.rv_today));
        assertEquals(15, count(tab, R.id.rv_shop));

        SwipeRefreshLayout swipe = tab.findViewById(R.id.swipeRefreshLayout);
        // Setting the spinner on gives the wait a state to watch. onRefresh is called on the
        // fragment directly because no swipe gesture is simulated.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) main.getSupportFragmentManager().findFragmentByTag("tab1")).onRefresh();
        UserRun.await("the refresh to end", () -> !swipe.isRefreshing());
        // Still 15 after the refresh shows that the goods grid was replaced, not appended to.
        assertEquals(15, count(tab, R.id.rv_shop));

        RecyclerView today = tab.findViewById(R.id.rv_today);
        UserRun.tap(today.findViewHolderForAdapterPosition(0).itemView);
        Intent detail = UserRun.nextIntent();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The first deal's id g1 reaches GoodsDetailActivity as the typeId extra.
        assertEquals("g1", detail.getStringExtra("typeId"));
    }
}
