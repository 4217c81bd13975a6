/*
 * Drives a goods detail screen by running model queries for banners, the goods detail bundle and
 * the user's favorite state, then passing each result to the attached view in mView. Every call
 * subscribes to a stream from one of three models that the presenter creates itself. Each
 * observer's onSubscribe hands its Disposable to the RxPresenter base through addSubscribe.
 * Favorite checks, additions and removals all report back through the same view method,
 * checkShopFavorite, so the view holds one flag set by whichever call finished last. The favorite
 * calls do nothing in onError, while banner and detail failures pass the error message to the
 * view.
 */
package com.elvitra.housekeeper.ui.presenter.impl.mall;

import com.elvitra.housekeeper.AddFavoriteMutation;
import com.elvitra.housekeeper.CheckIsFavoriteQuery;
import com.elvitra.housekeeper.GetShopBannerQuery;
import com.elvitra.housekeeper.RemoveFavoriteMutation;
import com.elvitra.housekeeper.RetrieveGoodsDetailInfoQuery;
import com.elvitra.housekeeper.bean.ErrorBean;
import com.elvitra.housekeeper.model.IFavoriteModel;
import com.elvitra.housekeeper.model.IGoodsModel;
import com.elvitra.housekeeper.model.IShopModel;
import com.elvitra.housekeeper.model.impl.FavoriteModel;
import com.elvitra.housekeeper.model.impl.HomeModel;
import com.elvitra.housekeeper.model.impl.MallModel;
import com.elvitra.housekeeper.network.HttpObserver;
import com.elvitra.housekeeper.ui.presenter.IGoodsDetailPresenter;
import com.elvitra.housekeeper.ui.presenter.RxPresenter;
import com.elvitra.housekeeper.ui.view.IGoodsDetailView;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class GoodsDetailPresenter extends RxPresenter<IGoodsDetailView> implements IGoodsDetailPresenter {

    /**
     * The models are built here with fixed implementations rather than injected, which lets the
     * constructor below take no arguments.
     */
    private IGoodsModel iGoodsModel = new MallModel();
    private IShopModel iShopModel = new HomeModel();
    private IFavoriteModel iFavoriteModel = new FavoriteModel();

    @Inject
    public GoodsDetailPresenter() {
    }

    @Override
    public void getBanners(String typeId) {
        // Banner loading uses the shop model with the given type ID; the list goes unchanged to
        // initBanners, and a failure goes only to loadBannerError.
        iShopModel.shopQueryShopBanner(typeId).subscribe(
                new HttpObserver<List<GetShopBannerQuery.Banner>>() {
                    @Override
                    protected void onError(ErrorBean errorBean) {
                        mView.loadBannerError(errorBean.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each observer in this class registers its subscription with the base
                        // class in the same way.
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(List<GetShopBannerQuery.Banner> banners) {
                        mView.initBanners(banners);
                    }

                }
        );
    }

    @Override
    public void queryGoodsDetail(String userId, String goodsId, String shopId) {
        iGoodsModel.goodsDetailQuery(userId, goodsId, shopId).subscribe(
                new HttpObserver<RetrieveGoodsDetailInfoQuery.Data>() {
                    @Override
                    protected void onError(ErrorBean errorBean) {
                        mView.loadDataError(errorBean.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(RetrieveGoodsDetailInfoQuery.Data res) {
                        // The product view is set only when the response has a product, while shop
                        // and comments below are passed even if null, so the view has to accept
                        // null for those two.
                        if (res.product() != null) {
                            mView.initProductView(res.product());
                        }

                        mView.initShopView(res.shop());
                        mView.initCommentView(res.comments());
                    }
                });
    }

    @Override
    public void checkFavorite(String userId, String goodsId) {
        iFavoriteModel.checkIsFavorite(userId, goodsId).subscribe(new HttpObserver<CheckIsFavoriteQuery.Data>() {
            @Override
            protected void onError(ErrorBean errorBean) {

            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(CheckIsFavoriteQuery.Data data) {
                // collected() is passed as is, so true marks the goods as already a favorite.
                mView.checkShopFavorite(data.collected());
            }
        });
    }

    @Override
    public void addFavorite(String userId, String goodsId) {
        iFavoriteModel.addFavorite(userId, goodsId).subscribe(new HttpObserver<AddFavoriteMutation.CreateCollection>() {
            @Override
            protected void onError(ErrorBean errorBean) {

            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(AddFavoriteMutation.CreateCollection collection) {
                // The creation status is used directly as the new favorite state, unlike removal
                // below, which inverts its status.
                mView.checkShopFavorite(collection.status());
            }
        });
    }

    @Override
    public void removeFavorite(String userId, String goodsId) {
        iFavoriteModel.removeFavorite(userId, goodsId).subscribe(new HttpObserver<RemoveFavoriteMutation.DeleteCollection>() {
            @Override
            protected void onError(ErrorBean errorBean) {

            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(RemoveFavoriteMutation.DeleteCollection collection) {
                // a successful removal means the shop is no longer a favorite
                mView.checkShopFavorite(!collection.status());
            }
        });
    }


}
