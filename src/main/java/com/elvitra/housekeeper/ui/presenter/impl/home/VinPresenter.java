/*
 * Sends a VIN lookup to the model and forwards either the lookup result or the error message to
 * the view.
 */
package com.elvitra.housekeeper.ui.presenter.impl.home;

import com.elvitra.housekeeper.QueryVINQuery;
import com.elvitra.housekeeper.bean.ErrorBean;
import com.elvitra.housekeeper.model.IVinModel;
import com.elvitra.housekeeper.model.impl.HomeModel;
import com.elvitra.housekeeper.network.HttpObserver;
import com.elvitra.housekeeper.ui.presenter.IVinPresenter;
import com.elvitra.housekeeper.ui.presenter.RxPresenter;
import com.elvitra.housekeeper.ui.view.IVinView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class VinPresenter extends RxPresenter<IVinView> implements IVinPresenter {

    /**
     * The model is built at field initialization, which leaves the injectable constructor with
     * nothing to do.
     */
    private IVinModel vinModel = new HomeModel();

    @Inject
    public VinPresenter() {
    }

    @Override
    public void queryVin(String vin) {
        vinModel.queryVin(vin).subscribe(new HttpObserver<QueryVINQuery.Vin>() {
            @Override
            protected void onError(ErrorBean bean) {
                mView.queryVinError(bean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(QueryVINQuery.Vin vin) {
                mView.initVin(vin);
            }
        });
    }
}
