/*
 * Opens the favourites screen from Mine and waits for both pager pages, shops at index 0 and goods
 * at index 1, to hold data. It then taps the first row of each and checks that the detail screen
 * received that favourite's id. The open helper also waits for the row's title on the detail
 * screen, which shows that the detail loaded the same item.
 */
package com.elvitra.housekeeper.ui.home;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvitra.housekeeper.FetchCollectionsGoodQuery;
import com.elvitra.housekeeper.FetchCollectionsShopQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.UserRun;
import com.elvitra.housekeeper.ui.MainActivity;
import com.elvitra.housekeeper.ui.mall.GoodsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MyFavoriteTest {

    @Test
    public void favouriteShopsAndGoodsOpenTheirDetails() {
        MainActivity main = UserRun.loginAs(UserRun.CUSTOMER, false);
        MyFavoriteActivity screen = UserRun.openMine(main, R.id.menu_favorite, MyFavoriteActivity.class);
        ViewPager pages = screen.findViewById(R.id.vp_favorite);
        // The pages are read as direct children of the ViewPager, in this order, so both must
        // already be attached.
        RecyclerView shops = (RecyclerView) pages.getChildAt(0);
        RecyclerView goods = (RecyclerView) pages.getChildAt(1);
        UserRun.await("the favourites", () -> !data(shops).isEmpty() && !data(goods).isEmpty());

        ShopDetailActivity shop = open(shops, ShopDetailActivity.class);
        // Shop rows hold AsShop entries whose id goes out as shopId, while goods rows hold AsGood
        // entries sent as typeId.
        assertEquals(((FetchCollectionsShopQuery.AsShop) data(shops).get(0)).id(),
                shop.getIntent().getStringExtra("shopId"));
        GoodsDetailActivity good = open(goods, GoodsDetailActivity.class);
        assertEquals(((FetchCollectionsGoodQuery.AsGood) data(goods).get(0)).id(),
                good.getIntent().getStringExtra("typeId"));
    }

    /** Taps the first row and waits for the detail screen it opens to show the row's title. */
    private static <T extends Activity> T open(RecyclerView list, Class<T> detail) {
        // The title is read before the tap, while the list row is still the current view.
        String title = ((TextView) UserRun.row(list, 0).findViewById(R.id.tv_title)).getText().toString();
        UserRun.tap(UserRun.row(list, 0));
        T screen = UserRun.next(detail);
        UserRun.await(title + " on its detail screen", () -> UserRun.texts(screen).contains(title));
        return screen;
    }

    private static List<?> data(RecyclerView list) {
        // Cast to any BaseQuickAdapter, because the element types differ between the two pages.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }
}
