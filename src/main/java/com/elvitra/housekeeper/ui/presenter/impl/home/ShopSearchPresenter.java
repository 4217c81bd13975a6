/*
 * Presenter for shop search, with its paging state kept by RxPagePresenter. refreshPageWith resets
 * paging, stores the keyword and fetches. nextPage advances the page and repeats the query with
 * the stored keyword and the category from setCategory. Each page request picks a shop type filter
 * from the subcategory name, then feeds the result both to the paging bookkeeping and to the view.
 * queryHistroy uses the same setShops callback after turning history entries into shop list items.
 */
package com.elvitra.housekeeper.ui.presenter.impl.home;

import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.elvitra.housekeeper.FetchShopsAtQuery;
import com.elvitra.housekeeper.HistorysListQuery;
import com.elvitra.housekeeper.bean.ErrorBean;
import com.elvitra.housekeeper.model.IHistoryModel;
import com.elvitra.housekeeper.model.IShopModel;
import com.elvitra.housekeeper.model.impl.HistroyModel;
import com.elvitra.housekeeper.model.impl.HomeModel;
import com.elvitra.housekeeper.network.HttpObserver;
import com.elvitra.housekeeper.type.HistorysQuery;
import com.elvitra.housekeeper.type.ShopQueryFilter;
import com.elvitra.housekeeper.type.ShopType;
import com.elvitra.housekeeper.ui.presenter.IHistroyPresenter;
import com.elvitra.housekeeper.ui.presenter.IShopSearchPresenter;
import com.elvitra.housekeeper.ui.presenter.RxPagePresenter;
import com.elvitra.housekeeper.ui.view.IShopSearchView;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class ShopSearchPresenter extends RxPagePresenter<IShopSearchView> implements IShopSearchPresenter,IHistroyPresenter {

    private IShopModel shopModel;
    private IHistoryModel historyModel;
    /**
     * Search state read by every page request. nextPage uses whatever keyword the last
     * refreshPageWith stored, so calling nextPage first sends a null keyword.
     */
    private String queryKeyWord;
    private String categoryId;
    private String subCategoryName;

    @Inject
    public ShopSearchPresenter() {
        shopModel = new HomeModel();
        historyModel = new HistroyModel();
    }

    /**
     * Takes effect only on the next page request; it neither resets paging nor refetches.
     */
    public void setCategory(String categoryId, String subCategoryName) {
        this.categoryId = categoryId;
        this.subCategoryName = subCategoryName;
    }

    private void getShop(int current, int pageSize, String queryKeyWord, String categoryId, ShopQueryFilter filter) {
        shopModel.fetchShopsAtQuery(current, pageSize, queryKeyWord, categoryId, false, filter).subscribe(new HttpObserver<FetchShopsAtQuery.Shops>() {
            @Override
            protected void onError(ErrorBean bean) {
                // On failure, both the paging base and the view are notified.
                loadPageDataError();
                mView.getShopsError(bean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(FetchShopsAtQuery.Shops shops) {
                // The paging base receives the list together with the total from pageInfo, while
                // the view receives only this page's list.
                loadPageData(shops.list(), shops.pageInfo().total());
                mView.setShops(shops.list());
            }
        });
    }

    @Override
    public void refreshPageWith(String queryKeyWord) {
        // Paging is reset before the keyword is stored and the fetch runs, so a new search always
        // starts from the first page.
        super.resetPage();
        this.queryKeyWord = queryKeyWord;
        getShop();
    }

    @Override
    public void nextPage() {
        // The page is advanced before getShop reads getCurrentPage, so the request asks for the
        // new page.
        super.nextPage();
        getShop();
    }

    private void getShop() {
        ShopQueryFilter filter;
        // A subcategory name containing this text selects ORIGINAL_VEHICLE_PART; any other name,
        // and a null or empty one, selects NORMAL_VEHICLE. The isEmpty check keeps contains from
        // being called on null.
        if (!TextUtils.isEmpty(subCategoryName) && subCategoryName.contains("\u62c6\u8f66\u4ef6")) {
            filter = ShopQueryFilter.builder().shopType(ShopType.ORIGINAL_VEHICLE_PART).build();
        } else {
            filter = ShopQueryFilter.builder().shopType(ShopType.NORMAL_VEHICLE).build();
        }

        getShop(getCurrentPage(), getPageSize(), queryKeyWord, categoryId, filter);
    }

    @Override
    public void queryHistroy(HistorysQuery query) {
        // One Gson instance is shared by the mapping lambda for every edge in the response.
        Gson gson = new Gson();
        historyModel.queryHistorys(query).subscribe(new HttpObserver<HistorysListQuery.Historys>() {
            @Override
            protected void onError(ErrorBean bean) {
                mView.getShopsError(bean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(HistorysListQuery.Historys historys) {
                // convert history shop entries into shop list items via JSON round trip
                List<FetchShopsAtQuery.List> datas = Stream.of(historys.edges())
                        .map(edge -> gson.fromJson(gson.toJson(edge.shop()), FetchShopsAtQuery.List.class)).toList();
                // History results replace the shop list through setShops but skip loadPageData, so
                // the paging state is left as it was.
                mView.setShops(datas);
            }
        });

    }
}
