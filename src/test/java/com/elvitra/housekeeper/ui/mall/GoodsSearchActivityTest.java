/*
 * Checks goods search: a keyword search across all shops, search within one shop with its price
 * and sales sorts and a second page, and search by category. goods reads the grid adapter's data
 * as goods ids, in order. Each step waits on that list because results arrive asynchronously after
 * typing, tapping a sort or scrolling.
 */
package com.elvitra.housekeeper.ui.mall;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvitra.housekeeper.FetchGoodsAtQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.UserRun;
import com.elvitra.housekeeper.ui.MainActivity;
import com.elvitra.housekeeper.ui.fragment.ShopFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GoodsSearchActivityTest {

    /** The ids of the goods in the grid, in order. */
    static List<String> goods(GoodsSearchActivity search) {
        // Each item is cast to FetchGoodsAtQuery.AsGood, so the grid must hold only goods, or this
        // throws ClassCastException.
        RecyclerView grid = search.findViewById(R.id.rv_shop);
        List<String> ids = new ArrayList<>();
        for (Object product : ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData()) {
            ids.add(((FetchGoodsAtQuery.AsGood) product).id());
        }
        return ids;
    }

    /** Goods searched by keyword, in a shop and in a category, with both sorts and the next page. */
    @Test
    public void goodsAreSearchedSortedAndPaged() {
        MainActivity main = UserRun.loginAs(UserRun.CUSTOMER, false);
        View mall = ShopFragmentTest.openMallTab(main);
        UserRun.tap(mall.findViewById(R.id.et_search));
        GoodsSearchActivity search = UserRun.next(GoodsSearchActivity.class);
        // The first page holds 20 goods, which is also what shop s1's first page returns below.
        UserRun.await("the first page of all goods", () -> goods(search).size() == 20);
        UserRun.type(search, R.id.cp_search_box, "充电器");
        UserRun.await("the goods found", () -> goods(search).size() == 2);
        assertEquals(asList("g5", "g25"), goods(search));
        // The texts of each card come flattened in order: name, currency sign, price, sales.
        assertEquals(asList("车载充电器", "¥", "199.5", "已售48件", "车载充电器", "¥", "90.0", "已售28件"),
                UserRun.texts(search.findViewById(R.id.rv_shop)));
        RecyclerView found = search.findViewById(R.id.rv_shop);
        // Tapping the second result opens its detail with that goods' own shop, s4, under shopId
        // and its id under typeId.
        UserRun.tap(found.findViewHolderForAdapterPosition(1).itemView);
        Intent detail = UserRun.nextIntent();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("s4", detail.getStringExtra("shopId"));
        assertEquals("g25", detail.getStringExtra("typeId"));

        // in shop s1 (22 goods on sale): price, then sales, ascending; the next page brings the rest
        GoodsSearchActivity.show(main, "s1", null);
        GoodsSearchActivity inShop = UserRun.next(GoodsSearchActivity.class);
        UserRun.await("the first page of s1", () -> goods(inShop).size() == 20);
        assertEquals("g14", goods(inShop).get(0));
        UserRun.tap(inShop, R.id.sort_price);
        // Sorting by price puts g20 first. Adding the sales sort then puts g11 first, and g14,
        // which led unsorted, ends up last.
        UserRun.await("the cheapest first", () -> goods(inShop).get(0).equals("g20"));
        UserRun.tap(inShop, R.id.sort_sale);
        UserRun.await("the cheapest, least sold first", () -> goods(inShop).get(0).equals("g11"));
        RecyclerView grid = inShop.findViewById(R.id.rv_shop);
        // Scrolling to the last item loads the next page: 22 goods in s1 minus the first 20 leaves
        // 2 more.
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        UserRun.await("the next page", () -> goods(inShop).size() == 22);
        assertEquals("g14", goods(inShop).get(21));

        // An empty shop id with category 1102 searches every shop. It also finds g21, which the
        // keyword search did not.
        GoodsSearchActivity.show(main, "", "1102");
        GoodsSearchActivity inCategory = UserRun.next(GoodsSearchActivity.class);
        UserRun.await("the goods of 车载充电器", () -> goods(inCategory).size() == 3);
        assertEquals(asList("g5", "g25", "g21"), goods(inCategory));
    }
}
