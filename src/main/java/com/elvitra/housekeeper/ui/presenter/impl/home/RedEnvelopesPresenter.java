/*
 * Loads one red packet's detail and grabs it, passing each result or error message from
 * IRedPackageModel to the attached IRedPackageDetailView. Each request's Disposable goes to
 * addSubscribe from RxPresenter, so the presenter base holds the subscriptions. The callbacks call
 * mView directly, so a view must be attached before a response arrives.
 */
package com.elvitra.housekeeper.ui.presenter.impl.home;

import com.elvitra.housekeeper.GrabRedPacketMutation;
import com.elvitra.housekeeper.RedPacketQuery;
import com.elvitra.housekeeper.bean.ErrorBean;
import com.elvitra.housekeeper.model.IRedPackageModel;
import com.elvitra.housekeeper.model.impl.RedPackageModel;
import com.elvitra.housekeeper.network.HttpObserver;
import com.elvitra.housekeeper.ui.presenter.IRedPackagesDetailPresenter;
import com.elvitra.housekeeper.ui.presenter.RxPresenter;
import com.elvitra.housekeeper.ui.view.IRedPackageDetailView;
import com.elvitra.housekeeper.utils.ViewUtil;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class RedEnvelopesPresenter extends RxPresenter<IRedPackageDetailView> implements IRedPackagesDetailPresenter {
    private IRedPackageModel iRedPackageModel = new RedPackageModel();

    @Inject
    public RedEnvelopesPresenter() {
    }

    @Override
    public void getPackageDetail(String id) {
        // Only the detail or the error message reaches the view; this path neither shows nor hides
        // a loading indicator.
        iRedPackageModel.queryRedPacketDetail(id).subscribe(new HttpObserver<RedPacketQuery.RedPacket>() {
            @Override
            protected void onError(ErrorBean mErrorBean) {
                mView.loadError(mErrorBean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(RedPacketQuery.RedPacket redPacket) {
                mView.initReadDetail(redPacket);
            }
        });
    }

    @Override
    public void grabRedPacket(String id) {
        iRedPackageModel.grabRedPacket(id).subscribe(new HttpObserver<GrabRedPacketMutation.Data>() {
            @Override
            protected void onError(ErrorBean mErrorBean) {
                ViewUtil.hideLoading();
                mView.loadError(mErrorBean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(GrabRedPacketMutation.Data data) {
                // The whole mutation data is handed to the view, and the loading indicator is
                // hidden afterwards in onComplete, not here.
                mView.grabRedPacketSuccess(data);
            }

            @Override
            public void onComplete() {
                // This runs only on completion; onError reports the message and calls hideLoading
                // itself.
                ViewUtil.hideLoading();
            }
        });
    }

}
