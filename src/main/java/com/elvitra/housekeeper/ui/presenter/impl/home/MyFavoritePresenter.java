/*
 * Loads a user's favourite shops and favourite goods through one FavoriteModel, with each request
 * registering its Disposable through addSubscribe. Shop results go to initShopList and goods
 * results to initGoodList. Both share the errorLoad callback, so the view receives only the error
 * message and cannot tell from that call which list failed.
 */
package com.elvitra.housekeeper.ui.presenter.impl.home;

import com.elvitra.housekeeper.FetchCollectionsGoodQuery;
import com.elvitra.housekeeper.FetchCollectionsShopQuery;
import com.elvitra.housekeeper.bean.ErrorBean;
import com.elvitra.housekeeper.model.IFavoriteModel;
import com.elvitra.housekeeper.model.impl.FavoriteModel;
import com.elvitra.housekeeper.network.HttpObserver;
import com.elvitra.housekeeper.ui.presenter.IMyFavoritePresenter;
import com.elvitra.housekeeper.ui.presenter.RxPresenter;
import com.elvitra.housekeeper.ui.view.IMyFavoriteView;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class MyFavoritePresenter extends RxPresenter<IMyFavoriteView> implements IMyFavoritePresenter {

    /**
     * Package-private model created in the constructor and used by both fetch methods.
     */
    IFavoriteModel model;

    @Inject
    public MyFavoritePresenter() {
        model = new FavoriteModel();
    }

    @Override
    public void fetchCollectionsShop(String userId) {
        // The userId is passed to the model without any check; the goods request below follows the
        // same path with its own list type.
        model.fetchCollectionsShop(userId).subscribe(new HttpObserver<List<FetchCollectionsShopQuery.Collection>>() {
            @Override
            protected void onError(ErrorBean bean) {
                mView.errorLoad(bean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onNext(List<FetchCollectionsShopQuery.Collection> list) {
                mView.initShopList(list);
            }
        });
    }

    @Override
    public void fetchCollectionsGood(String userId) {
        model.fetchCollectionsGood(userId).subscribe(new HttpObserver<List<FetchCollectionsGoodQuery.Collection>>() {
            @Override
            protected void onError(ErrorBean bean) {
                mView.errorLoad(bean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onNext(List<FetchCollectionsGoodQuery.Collection> list) {
                mView.initGoodList(list);
            }
        });
    }
}
