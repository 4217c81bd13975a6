/*
 * Holds page state for a list shown through a BaseQuickAdapter. initPageAdapter must run before
 * resetPage, loadPageData or loadPageDataError, because each of those uses the stored adapter. A
 * refresh resets to page 1, a load-more advances the page, and results come back through
 * loadPageData or loadPageDataError.
 */
package com.elvitra.housekeeper.ui.presenter;

import android.support.v7.widget.RecyclerView;

import com.elvitra.housekeeper.base.BaseView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public abstract class RxPagePresenter<T extends BaseView> extends RxPresenter<T> {

    private static final int PAGE_FIRST = 1;
    private static final int PAGE_SIZE = 20;
    private int currentPage = PAGE_FIRST;
    private int pageSize = PAGE_SIZE;
    private int maxPage;
    private BaseQuickAdapter mBaseQuickAdapter;
    private boolean canLoadMore;

    public void initPageAdapter(BaseQuickAdapter adapter, RecyclerView view) {
        this.mBaseQuickAdapter = adapter;
        adapter.setOnLoadMoreListener(this::nextPage, view);
        view.setAdapter(adapter);
    }

    @Nullable
    public BaseQuickAdapter getBaseQuickAdapter() {
        return mBaseQuickAdapter;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public boolean isClearAllData() {
        return currentPage == PAGE_FIRST;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void decrementCurrentPage() {
        currentPage -= 1;
    }

    public void incrementCurrentPage() {
        currentPage += 1;
    }

    public void setMaxPage(int total) {
        // Rounds up, so a total of 45 with pageSize 20 gives (45 + 19) / 20 = 3 pages, and page 1
        // can load more. A total of 0 gives 0 pages and stops paging. A pageSize of 0 throws
        // ArithmeticException.
        maxPage = (total + pageSize - 1) / pageSize;
        canLoadMore = getCurrentPage() < maxPage;
    }

    public int getMaxPage() {
        return maxPage;
    }

    public void canLoadMorePage(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public boolean canLoadMorePage() {
        return canLoadMore;
    }

    /**
     * Turns load-more off while page 1 is refetched, and loadPageData turns it back on.
     */
    public final void resetPage() {
        currentPage = PAGE_FIRST;
        maxPage = 0;
        canLoadMore = true;
        getBaseQuickAdapter().setEnableLoadMore(false);
    }

    public void refreshPage() {
        resetPage();
    }

    public void refreshPageWith(String key) {
        resetPage();
    }

    public void nextPage() {
        incrementCurrentPage();
    }

    /**
     * Undoes the step taken by nextPage, so after page 3 fails, the next load-more asks for page 3
     * again.
     */
    public final void loadPageDataError() {
        decrementCurrentPage();
        getBaseQuickAdapter().setEnableLoadMore(true);
        getBaseQuickAdapter().loadMoreFail();
    }

    public final void loadPageData(List list, int total) {
        // A null result is treated as an empty page.
        if (list == null) {
            list = new ArrayList<>();
        }
        setMaxPage(total);
        if (isClearAllData()) {
            // Copies the list so the adapter does not hold the caller's list.
            getBaseQuickAdapter().setNewData(new ArrayList<>(list));
        } else {
            //noinspection unchecked
            getBaseQuickAdapter().addData(new ArrayList(list));
        }
        if (canLoadMorePage()) {
            getBaseQuickAdapter().loadMoreComplete();
        } else {
            // Passes whether this was page 1, which the adapter uses to decide whether to hide the
            // end-of-list view.
            getBaseQuickAdapter().loadMoreEnd(isClearAllData());
        }
        getBaseQuickAdapter().setEnableLoadMore(true);
    }
}
