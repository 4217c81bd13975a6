/*
 * Presenter for the shop home screen. Each public fetch method subscribes to a model observable,
 * registers the subscription with addSubscribe, and hands the result to a matching method on the
 * view held in mView. Goods and recommendations come from the goods model, banners from the banner
 * model and categories from the category model. Failures are ignored except for the "shop" banner,
 * which sends its message to the view. Category opening goes through the sparseArray cache: a miss
 * refetches the whole list, refills the cache and opens the screen only if the key is then
 * present.
 */
package com.elvitra.housekeeper.ui.presenter.impl.home;

import android.util.SparseArray;

import com.elvitra.housekeeper.CategoriesAtIndexQuery;
import com.elvitra.housekeeper.FetchGoodsAllQuery;
import com.elvitra.housekeeper.FetchGoodsAtQuery;
import com.elvitra.housekeeper.FetchRecommendsQuery;
import com.elvitra.housekeeper.HomeBannerQuery;
import com.elvitra.housekeeper.bean.ErrorBean;
import com.elvitra.housekeeper.model.IBannerModel;
import com.elvitra.housekeeper.model.ICategoryModel;
import com.elvitra.housekeeper.model.IGoodsModel;
import com.elvitra.housekeeper.model.impl.CategoryModel;
import com.elvitra.housekeeper.model.impl.HomeModel;
import com.elvitra.housekeeper.model.impl.MallModel;
import com.elvitra.housekeeper.network.HttpObserver;
import com.elvitra.housekeeper.type.SortType;
import com.elvitra.housekeeper.ui.presenter.IShopPresenter;
import com.elvitra.housekeeper.ui.presenter.RxPresenter;
import com.elvitra.housekeeper.ui.view.IShopView;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class ShopPresenter extends RxPresenter<IShopView> implements IShopPresenter {
    /**
     * Cache from menu key to category id, filled by queryCategories. Keys 11 to 18 are set
     * only for category names the server returns, so a key can be absent after a successful query.
     */
    private SparseArray<String> sparseArray = new SparseArray<>();
    /**
     * All three models are built in the constructor, not passed in, so each presenter instance has
     * its own.
     */
    private IBannerModel bannerModel;
    private IGoodsModel goodsModel;
    private ICategoryModel categoryModel;

    @Inject
    public ShopPresenter() {
        bannerModel = new HomeModel();
        goodsModel = new MallModel();
        categoryModel = new CategoryModel();
    }

    @Override
    public void fetchGoodsAtQuery(int current, int pageSize, String shopId, String categoryId, String keyword, SortType salesSort, SortType priceSort) {
        goodsModel.fetchGoodsAtQuery(current, pageSize, shopId, categoryId, keyword, salesSort, priceSort).subscribe(new HttpObserver<FetchGoodsAtQuery.Res>() {
            @Override
            protected void onError(ErrorBean bean) {
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Hands the Disposable to RxPresenter's subscription tracking; every observer in
                // this class registers its Disposable this way.
                addSubscribe(d);
            }

            @Override
            public void onNext(FetchGoodsAtQuery.Res res) {
                mView.initGoodsAt(res);
            }
        });
    }

    @Override
    public void fetchGoodsAllQuery(String shopId, String keyWord) {
        goodsModel.fetchGoodsAllQuery(shopId, keyWord).subscribe(new HttpObserver<FetchGoodsAllQuery.Res>() {
            @Override
            protected void onError(ErrorBean bean) {
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(FetchGoodsAllQuery.Res res) {
                mView.initGoodsAll(res);
            }
        });
    }

    @Override
    public void fetchRecommendsQuery(String route) {
        goodsModel.fetchRecommendsQuery(route).subscribe(new HttpObserver<List<FetchRecommendsQuery.Recommend>>() {
            @Override
            protected void onError(ErrorBean bean) {
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(List<FetchRecommendsQuery.Recommend> datas) {
                mView.initToday(datas);
            }
        });
    }

    @Override
    public void getShopBanner() {
        bannerModel.getBanner("shop").subscribe(new HttpObserver<List<HomeBannerQuery.Banner>>() {
            @Override
            protected void onError(ErrorBean bean) {
                // Only the main shop banner reports failure to the view; a failed "bigBrand"
                // request is silent.
                mView.initBannerFailed(bean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(List<HomeBannerQuery.Banner> datas) {
                mView.initBanner(datas);
            }
        });

        bannerModel.getBanner("bigBrand").subscribe(new HttpObserver<List<HomeBannerQuery.Banner>>() {
            @Override
            protected void onError(ErrorBean bean) {
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(List<HomeBannerQuery.Banner> datas) {
                mView.initBig(datas);
            }
        });

    }

    /**
     * Fetches the category list, rebuilds the menu-key cache, and then opens menuKey's category if
     * that key is now cached.
     */
    private void queryCategories(Integer menuKey) {
        // The category list is always requested for "shop" whatever menuKey is; menuKey only
        // decides whether a screen is opened after the cache is refilled.
        categoryModel.queryCategories("shop")
                .subscribe(new HttpObserver<List<CategoriesAtIndexQuery.List>>() {
                    @Override
                    protected void onError(ErrorBean bean) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(List<CategoriesAtIndexQuery.List> datas) {
                        // Clearing first drops ids from an earlier response, so a category that is
                        // no longer returned loses its key instead of keeping a stale id.
                        sparseArray.clear();

                        // map known category names to fixed menu keys
                        for (CategoriesAtIndexQuery.List data : datas) {
                            String name = data.name();
                            // Names must match exactly. A category whose name is none of these
                            // eight is skipped. If two entries share a name, the later entry's id
                            // overwrites the earlier one.
                            if ("\u6c7d\u8f66\u7528\u54c1".equals(name)) {
                                sparseArray.put(11, data.id());
                            } else if ("\u6c7d\u8f66\u6cb9\u54c1".equals(name)) {
                                sparseArray.put(12, data.id());
                            } else if ("\u6613\u635f\u4ef6".equals(name)) {
                                sparseArray.put(13, data.id());
                            } else if ("\u6c7d\u4fdd\u5de5\u5177".equals(name)) {
                                sparseArray.put(14, data.id());
                            } else if ("\u6c7d\u8f66\u8f6e\u80ce".equals(name)) {
                                sparseArray.put(15, data.id());
                            } else if ("\u6c7d\u8f66\u7535\u74f6".equals(name)) {
                                sparseArray.put(16, data.id());
                            } else if ("\u6c7d\u8f66\u7167\u660e".equals(name)) {
                                sparseArray.put(17, data.id());
                            } else if ("\u6c7d\u8f66\u517b\u62a4".equals(name)) {
                                sparseArray.put(18, data.id());
                            }
                        }

                        // If menuKey matches none of the returned names, nothing is opened and no
                        // error reaches the view.
                        if (sparseArray.indexOfKey(menuKey) >= 0) {
                            mView.openCategoryActivity(sparseArray.get(menuKey));
                        }
                    }
                });
    }

    /**
     * On a cache hit the category opens at once. On a miss, for example key 14 before any query
     * has succeeded, the list is refetched and the screen opens only if the response contains that
     * name. A key outside 11 to 18, such as 20, can never be cached, so it sends a new request on
     * every call.
     */
    @Override
    public void openCategory(Integer menuKey) {
        if (sparseArray.indexOfKey(menuKey) >= 0) {
            mView.openCategoryActivity(sparseArray.get(menuKey));
        } else {
            queryCategories(menuKey);
        }
    }

    /**
     * Public prefetch, so a later openCategory can find the key without a request.
     */
    @Override
    public void queryCategories() {
        // -99 matches no category, so only the cache is filled
        queryCategories(Integer.valueOf(-99));
    }
}
