/*
 * Checks RxPagePresenter's paging state on a real RecyclerView and BaseQuickAdapter. refreshPage
 * starts at page 1, and loadPageData adds a page to the adapter and sets the last page from the
 * total. nextPage advances the page, while loadPageDataError rolls a failed page back so that the
 * next call asks for it again.
 */
package com.elvitra.housekeeper.ui.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.base.BaseView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The paging rules every paged list (shops, comments, goods) rests on: 1-based pages, as the server reads them. */
@RunWith(RobolectricTestRunner.class)
public class RxPagePresenterTest {

    @Test
    public void pagesAppendUntilTheLastAndAFailedPageIsAskedForAgain() {
        List<Integer> asked = new ArrayList<>();
        // Records the page number right after each nextPage, so asked shows every page that was
        // requested, retries included.
        RxPagePresenter<BaseView> pages = new RxPagePresenter<BaseView>() {
            @Override
            public void nextPage() {
                super.nextPage();
                asked.add(getCurrentPage());
            }
        };
        // convert is left empty because only the adapter's data list is inspected, never its rows.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_category) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
            }
        };
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        pages.initPageAdapter(adapter, list);

        // 45 records, 20 a page: three pages
        pages.refreshPage();
        assertEquals(1, pages.getCurrentPage());
        // A total of 45 at 20 a page gives ceil(45 / 20) = 3 as the last page.
        pages.loadPageData(Collections.nCopies(20, "a"), 45);
        assertEquals(3, pages.getMaxPage());
        assertTrue(pages.canLoadMorePage());

        pages.nextPage();
        pages.loadPageDataError();
        // The failed page 2 rolls back to 1, so the following nextPage asks for 2 again; asked
        // then reads 2, 2, 3.
        assertEquals(1, pages.getCurrentPage());
        pages.nextPage();
        pages.loadPageData(Collections.nCopies(20, "b"), 45);
        pages.nextPage();
        pages.loadPageData(Collections.nCopies(5, "c"), 45);
        assertEquals(java.util.Arrays.asList(2, 2, 3), asked);
        // 20 + 20 + 5 = 45 rows, and with page 3 of 3 loaded there is no further page.
        assertEquals(45, adapter.getData().size());
        assertFalse(pages.canLoadMorePage());

        // a refresh starts again from the first page and replaces the list
        pages.refreshPage();
        // A total of 3 fits on the first page, so nothing more is loaded, and the 3 rows replace
        // the 45 rather than join them.
        pages.loadPageData(Collections.nCopies(3, "d"), 3);
        assertEquals(3, adapter.getData().size());
        assertFalse(pages.canLoadMorePage());
    }
}
