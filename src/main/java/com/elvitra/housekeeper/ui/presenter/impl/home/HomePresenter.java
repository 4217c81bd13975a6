/*
 * Presenter for the home screen: each public method starts one request through a model, registers
 * its Disposable with addSubscribe and forwards the result to the attached view mView. Banner
 * failures reach the view as a message, other failures are ignored, and the device-token result is
 * discarded. The category request also fills sparseArray, which maps fixed menu keys to category
 * ids, so openCategory can answer from that cache and asks the server only when a key is missing.
 */
package com.elvitra.housekeeper.ui.presenter.impl.home;

import android.text.TextUtils;
import android.util.SparseArray;

import com.elvitra.housekeeper.BindDevicesTokenMutation;
import com.elvitra.housekeeper.CategoriesAtIndexQuery;
import com.elvitra.housekeeper.FetchRecommendsQuery;
import com.elvitra.housekeeper.HomeBannerQuery;
import com.elvitra.housekeeper.HotQuery;
import com.elvitra.housekeeper.bean.ErrorBean;
import com.elvitra.housekeeper.model.IBannerModel;
import com.elvitra.housekeeper.model.ICategoryModel;
import com.elvitra.housekeeper.model.IGoodsModel;
import com.elvitra.housekeeper.model.IHotModel;
import com.elvitra.housekeeper.model.IShopModel;
import com.elvitra.housekeeper.model.impl.CategoryModel;
import com.elvitra.housekeeper.model.impl.HomeModel;
import com.elvitra.housekeeper.model.impl.MallModel;
import com.elvitra.housekeeper.model.impl.UserModel;
import com.elvitra.housekeeper.network.HttpObserver;
import com.elvitra.housekeeper.type.HotRoute;
import com.elvitra.housekeeper.ui.presenter.IHomePresenter;
import com.elvitra.housekeeper.ui.presenter.RxPresenter;
import com.elvitra.housekeeper.ui.view.IHomeView;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class HomePresenter extends RxPresenter<IHomeView> implements IHomePresenter{

    /**
     * Cache from menu key to category id, rebuilt on each category response; it starts empty, so
     * an openCategory call made before any category response sends a request.
     */
    private SparseArray<String> sparseArray = new SparseArray<>();

    private IBannerModel bannerModel;
    private IShopModel shopModel;
    private IHotModel hotModel;
    private ICategoryModel categoryModel;
    private IGoodsModel goodsModel;
    private UserModel userModel;

    @Inject
    public HomePresenter() {
        // bannerModel, shopModel and hotModel are three separate HomeModel instances, each used
        // through its own interface.
        bannerModel = new HomeModel();
        shopModel = new HomeModel();
        hotModel = new HomeModel();
        categoryModel = new CategoryModel();
        goodsModel = new MallModel();
        userModel = new UserModel();
    }

    @Override
    public void getBanner() {

        // Banners are requested for the "index" position; the list goes to initBanner and a
        // failure's ErrorBean message goes to initBannerFailed.
        bannerModel.getBanner("index").subscribe(new HttpObserver<List<HomeBannerQuery.Banner>>() {
            @Override
            protected void onError(ErrorBean bean) {

                mView.initBannerFailed(bean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Every request in this presenter hands its Disposable to the RxPresenter base
                // method addSubscribe.
                addSubscribe(disposable);
            }

            @Override
            public void onNext(List<HomeBannerQuery.Banner> banners) {
                mView.initBanner(banners);
            }
        });
    }

    @Override
    public void fetchRecommendsQuery(String routename) {
        // Recommendations for the route name go to setShops; the empty onError means the view gets
        // no callback when this request fails.
        goodsModel.fetchRecommendsQuery(routename).subscribe(new HttpObserver<List<FetchRecommendsQuery.Recommend>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onNext(List<FetchRecommendsQuery.Recommend> recommends) {
                mView.setShops(recommends);
            }

            @Override
            protected void onError(ErrorBean bean) {

            }
        });
    }

    @Override
    public void queryCategories(){
        // -99 is not one of the keys 1 to 5 that onNext can store, so the lookup after the
        // response never matches and no category screen is opened; this call only refreshes the
        // cache.
        this.queryCategories(-99);
    }

    /**
     * Loads the home categories, maps the known category names to the keys 1-5
     * and opens the given category if it was found.
     * @param menuKey
     */
    private void queryCategories(Integer menuKey){
        // onNext runs on the same thread as the other requests here, so the map is filled and
        // openCategoryActivity is called where the view expects it.
        categoryModel.queryCategories("home").subscribe(new HttpObserver<List<CategoriesAtIndexQuery.List>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onNext(List<CategoriesAtIndexQuery.List> list) {
                // Clearing first means a name missing from the new response also loses its old
                // key; if a name appears twice, the later id wins because put replaces the earlier
                // entry.
                sparseArray.clear();
                for (CategoriesAtIndexQuery.List l : list){

                    // Only these five exact names are mapped; any other category in the response
                    // is skipped.
                    if ("轿车客车".equals(l.name())) {
                        sparseArray.put(1, l.id());
                    }
                    else if ("装具装潢".equals(l.name())) {
                        sparseArray.put(2, l.id());
                    }
                    else if ("重汽轻卡".equals(l.name())) {
                        sparseArray.put(3, l.id());
                    }
                    else if ("单项产品".equals(l.name())){
                        sparseArray.put(4, l.id());
                    }
                    else if ("拆车件".equals(l.name())){
                        sparseArray.put(5, l.id());
                    }

                }

                // Example: openCategory(3) on an empty cache sends this request; if the third name
                // is in the response its id is stored under 3 and passed to openCategoryActivity,
                // otherwise nothing happens.
                int index = sparseArray.indexOfKey(menuKey);
                if (index >= 0){
                    mView.openCategoryActivity(sparseArray.get(menuKey));
                }
            }

            // Failures are ignored, so a cache miss that ends in an error leaves the view without
            // any callback.
            @Override
            protected void onError(ErrorBean bean) {

            }
        });
    }

    @Override
    public void openCategory(final Integer menuKey) {
        // Cache hit: the category opens at once and no request is sent.
        int index = sparseArray.indexOfKey(menuKey);
        if (index >= 0){
            mView.openCategoryActivity(sparseArray.get(menuKey));
            return;
        }

        // Cache miss: categories are reloaded and this key is opened from the response, if it
        // appears there.
        queryCategories(menuKey);
    }

    @Override
    public void bindDevicesToken(String userId, String token) {
        // Null or empty tokens are dropped without a request. The userId is not checked.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // Both the mutation's result and its errors are ignored; only the request itself has an
        // effect here.
        userModel.bindDevicesToken(userId, token).subscribe(new HttpObserver<BindDevicesTokenMutation.BindDevice>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            protected void onError(ErrorBean bean) {

            }

            @Override
            public void onNext(BindDevicesTokenMutation.BindDevice bindDevice) {

            }
        });
    }


    @Override
    public void getHot(HotRoute hotRoute) {
        // Hot data for the route goes to initHot; failures are ignored.
        hotModel.getHot(hotRoute).subscribe(new HttpObserver<HotQuery.Hot>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onNext(HotQuery.Hot hot) {
                mView.initHot(hot);
            }

            @Override
            protected void onError(ErrorBean bean) {

            }
        });
    }
}
