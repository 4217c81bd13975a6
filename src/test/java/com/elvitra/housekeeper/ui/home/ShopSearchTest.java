/*
 * Logs in as UserRun.CUSTOMER, waits for the home shop feed, and follows three ways to reach
 * shops. The first is the search screen, paged and filtered by keyword. The second goes from the
 * 拆车件 menu through a category to a search limited to dismantling shops. The third is the 浏览记录
 * history, which orders shops by last visit and filters them locally. data() reads the adapter's
 * backing list, so its size counts rows that are not laid out.
 */
package com.elvitra.housekeeper.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvitra.housekeeper.FetchShopsAtQuery;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.UserRun;
import com.elvitra.housekeeper.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static com.elvitra.housekeeper.UserRun.await;
import static com.elvitra.housekeeper.UserRun.awaitText;
import static com.elvitra.housekeeper.UserRun.row;
import static com.elvitra.housekeeper.UserRun.tap;
import static com.elvitra.housekeeper.UserRun.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1800dp")
public class ShopSearchTest {

    private static List<?> data(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private static MainActivity home() {
        MainActivity main = UserRun.loginAs(UserRun.CUSTOMER, false);
        // home() returns only once the feed shows 诚信汽配城, so later taps on feed rows and menus act
        // on loaded lists.
        awaitText(main.findViewById(R.id.rv_shop), "诚信汽配城");
        return main;
    }

    @Test
    public void shopsAreFoundByKeywordPageByPage() {
        MainActivity main = home();
        tap(main, R.id.et_search);
        ShopSearchActivity search = UserRun.next(ShopSearchActivity.class);
        RecyclerView shops = search.findViewById(R.id.rv_shop);
        // 21 open shops of whole vehicles, 20 a page: the end of the first page asks for the next
        awaitText(shops, "诚信汽配城");
        await("the first page", () -> shops.getAdapter().getItemCount() >= 20);
        // Scrolling to the last item asks for the next page, and the frame inside the poll lets
        // the list lay out and fire that request.
        shops.scrollToPosition(shops.getAdapter().getItemCount() - 1);
        await("the second page", () -> {
            UserRun.frame();
            return data(shops).size() == 21;
        });
        // The 21st shop, at index 20, comes only from the second page and must be s21.
        assertEquals("s21", ((FetchShopsAtQuery.List) data(shops).get(20)).id());

        UserRun.type(search, R.id.cp_search_box, "大众");
        // The keyword 大众 leaves two shops, and both carry the same displayed name.
        await("the shops named so", () -> data(shops).size() == 2);
        UserRun.frame();
        List<String> found = texts(shops);
        // Counts exact matches of that name among the shown texts, which must be 2.
        assertEquals(2, found.stream().filter("大众汽配专营店"::equals).count());
        assertFalse(found.contains("诚信汽配城"));

        UserRun.type(search, R.id.cp_search_box, "没有这家店");
        // A keyword that matches no shop shows cp_empty_view.
        await("the empty view", () -> search.findViewById(R.id.cp_empty_view).getVisibility() == View.VISIBLE);
    }

    @Test
    public void dismantledPartsFindOnlyDismantlingShops() {
        MainActivity main = home();
        tap(row(main.findViewById(R.id.rv_menus), "拆车件"));
        CategoryActivity categories = UserRun.awaitNext(CategoryActivity.class);
        tap(awaitText(categories.findViewById(R.id.cp_city_recyclerview), "大众拆车件"));
        ShopSearchActivity search = UserRun.awaitNext(ShopSearchActivity.class);
        RecyclerView shops = search.findViewById(R.id.rv_shop);
        awaitText(shops, "奔驰拆车件仓库");
        assertFalse(texts(shops).contains("本田拆车件仓库"));
    }

    @Test
    public void anOpenedShopLeadsTheHistory() {
        MainActivity main = home();
        tap(row(main.findViewById(R.id.rv_shop), "别克汽配专营店"));
        ShopDetailActivity detail = UserRun.next(ShopDetailActivity.class);
        awaitText(detail.findViewById(R.id.shop_name), "别克汽配专营店");
        // Closes the detail screen so the history is opened from the main screen after this visit
        // has been recorded.
        detail.finish();

        tap(row(main.findViewById(R.id.rv_menus), "浏览记录"));
        HistoryActivity history = UserRun.next(HistoryActivity.class);
        RecyclerView shops = history.findViewById(R.id.rv_shop);
        awaitText(shops, "别克汽配专营店");
        List<String> shown = texts(shops);
        // The shop opened most recently must come first.
        assertEquals("别克汽配专营店", shown.get(0));
        assertTrue(shown.containsAll(Arrays.asList("诚信汽配城", "奔驰汽配专营店")));

        // the local filter
        UserRun.type(history, R.id.cp_search_box, "诚信");
        // The filter works on the loaded list without a request, so one frame is enough and no
        // wait is needed.
        UserRun.frame();
        assertEquals(Arrays.asList("诚信汽配城"), texts(shops).subList(0, 1));
        assertFalse(texts(shops).contains("别克汽配专营店"));
        // Clearing the box must bring back the full history, including the filtered-out shop.
        UserRun.type(history, R.id.cp_search_box, "");
        awaitText(shops, "别克汽配专营店");
    }
}
