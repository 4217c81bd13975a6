/*
 * Sends a red packet for ISendRedPackageView through a RedPackageModel. sendRedPacket subscribes
 * an HttpObserver, hands its Disposable to addSubscribe, and routes the mutation result to
 * sendRedPacketResult or the error message to loadError.
 */
package com.elvitra.housekeeper.ui.presenter.impl.mine;

import com.elvitra.housekeeper.SendRedPacketMutation;
import com.elvitra.housekeeper.bean.ErrorBean;
import com.elvitra.housekeeper.model.IRedPackageModel;
import com.elvitra.housekeeper.model.impl.RedPackageModel;
import com.elvitra.housekeeper.network.HttpObserver;
import com.elvitra.housekeeper.type.PAYMENTMETHOD;
import com.elvitra.housekeeper.ui.presenter.RxPresenter;
import com.elvitra.housekeeper.ui.view.ISendRedPackageView;
import com.elvitra.housekeeper.utils.ViewUtil;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class SendRedPackagesPresenter extends RxPresenter<ISendRedPackageView> {
    private IRedPackageModel iRedPackageModel = new RedPackageModel();

    @Inject
    public SendRedPackagesPresenter() {
    }

    /**
     * quantity and totalFee are ints and are passed unchanged to the model. Any unit or range check
     * is left to the model and the server.
     */
    public void sendRedPacket(PAYMENTMETHOD payMethod, String remark, int quantity, int totalFee) {
        iRedPackageModel.sendRedPacket(payMethod, remark, quantity, totalFee)
                .subscribe(new HttpObserver<SendRedPacketMutation.SendRedPacket>() {
                    @Override
                    protected void onError(ErrorBean bean) {
                        // Only the message reaches the view; the status code in the ErrorBean is
                        // not checked.
                        mView.loadError(bean.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(SendRedPacketMutation.SendRedPacket data) {
                        // The mutation result is handed over as is; none of its fields are read
                        // here.
                        mView.sendRedPacketResult(data);
                    }

                    @Override
                    public void onComplete() {
                        // Called only after the stream ends normally, so loading is hidden at that
                        // point.
                        ViewUtil.hideLoading();
                    }
                });
    }

}
