/*
 * Checks that the mall's category tiles open MallCategoryActivity with the right tabs and
 * sub-categories. Selecting a tab swaps the grid's sub-categories, and tapping one opens goods
 * search for it. Each screen is waited for with awaitNext, and its tabs and grid are polled
 * because they fill from server answers.
 */
package com.elvitra.housekeeper.ui.mall;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.UserRun;
import com.elvitra.housekeeper.ui.MainActivity;
import com.elvitra.housekeeper.ui.fragment.ShopFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import q.rorbin.verticaltablayout.VerticalTabLayout;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MallCategoryActivityTest {

    /** A mall tile opens its category; its tabs and each tab's sub-categories show. */
    @Test
    public void aMallTileOpensItsTabsAndSubCategories() {
        MainActivity main = UserRun.loginAs(UserRun.CUSTOMER, false);
        RecyclerView menus = ShopFragmentTest.openMallTab(main).findViewById(R.id.rv_menus);
        // 汽车工具: the server names this category 汽保工具
        UserRun.tap(menus.findViewHolderForAdapterPosition(3).itemView);
        // opened on the categories' answer when they were not loaded yet
        MallCategoryActivity category = UserRun.awaitNext(MallCategoryActivity.class);
        VerticalTabLayout tabs = category.findViewById(R.id.tab_layout);
        RecyclerView grid = category.findViewById(R.id.rv_mall);
        // Tabs are added asynchronously, so the first tab existing marks that the categories have
        // arrived.
        UserRun.await("the tabs of 汽保工具", () -> tabs.getTabAt(0) != null);
        // The first tab is selected from the start, so the grid already shows its sub-categories.
        UserRun.await("the sub-categories of 扳手套装", () -> grid.getAdapter().getItemCount() == 1);
        assertEquals(asList("扳手套装"), UserRun.texts(tabs));
        assertEquals(asList("套筒扳手"), UserRun.texts(grid));

        category.finish();
        // The fourth tile is at index 3 above and the first tile at index 0; the second screen
        // opens after the first has been finished.
        UserRun.tap(menus.findViewHolderForAdapterPosition(0).itemView);
        category = UserRun.awaitNext(MallCategoryActivity.class);
        VerticalTabLayout tabs2 = category.findViewById(R.id.tab_layout);
        RecyclerView grid2 = category.findViewById(R.id.rv_mall);
        UserRun.await("the tabs of 汽车用品", () -> tabs2.getTabAt(1) != null);
        UserRun.await("the sub-categories of 行车记录仪", () -> grid2.getAdapter().getItemCount() == 2);
        assertEquals(asList("行车记录仪", "车载充电器"), UserRun.texts(tabs2));
        // Switching tabs replaces the grid's contents, which is why the wait compares the whole
        // text list.
        UserRun.tap(tabs2.getTabAt(1));
        UserRun.await("the sub-categories of 车载充电器", () -> UserRun.texts(grid2).equals(asList("快充车充")));

        UserRun.tap(grid2.findViewHolderForAdapterPosition(0).itemView);
        Intent search = UserRun.nextIntent();
        assertEquals(GoodsSearchActivity.class.getName(), search.getComponent().getClassName());
        // The sub-category id 110201 extends its category's id 1102, which GoodsSearchActivityTest
        // searches by directly.
        assertEquals("110201", search.getStringExtra("categoryId"));
    }
}
