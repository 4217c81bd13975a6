/*
 * Drives the red packet list screen. It fetches the available packets, fetches the user's own
 * packet records, and grabs a packet by id, each through the shared IRedPackageModel. Every
 * callback forwards to the attached IRedPackageView, and each Disposable goes to addSubscribe from
 * RxPresenter. Error paths pass only the ErrorBean message on to loadError.
 */
package com.elvitra.housekeeper.ui.presenter.impl.home;

import com.elvitra.housekeeper.GrabRedPacketMutation;
import com.elvitra.housekeeper.MyRedPacketRecordQuery;
import com.elvitra.housekeeper.RedPacketsQuery;
import com.elvitra.housekeeper.bean.ErrorBean;
import com.elvitra.housekeeper.model.IRedPackageModel;
import com.elvitra.housekeeper.model.impl.RedPackageModel;
import com.elvitra.housekeeper.network.HttpObserver;
import com.elvitra.housekeeper.ui.presenter.IRedPackagesPresenter;
import com.elvitra.housekeeper.ui.presenter.RxPresenter;
import com.elvitra.housekeeper.ui.view.IRedPackageView;
import com.elvitra.housekeeper.utils.ViewUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class RedPackagesPresenter extends RxPresenter<IRedPackageView> implements IRedPackagesPresenter {

    IRedPackageModel iRedPackageModel = new RedPackageModel();

    @Inject
    public RedPackagesPresenter() {
    }

    @Override
    public void getReaPackagesList() {
        // The list is passed to the view unchanged; no paging or filtering happens in this
        // presenter.
        iRedPackageModel.queryRedPackets().subscribe(new HttpObserver<List<RedPacketsQuery.RedPacket>>() {
            @Override
            protected void onError(ErrorBean mErrorBean) {
                mView.loadError(mErrorBean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(List<RedPacketsQuery.RedPacket> list) {
                mView.initRedPacketList(list);
            }
        });
    }

    @Override
    public void getMyReaPackagesList() {
        // Follows the same pattern as the packet list but reports through initMyRedPacketList, so
        // the view can tell the two lists apart.
        iRedPackageModel.myRedPacketRecord().subscribe(new HttpObserver<List<MyRedPacketRecordQuery.List>>() {
            @Override
            protected void onError(ErrorBean mErrorBean) {
                mView.loadError(mErrorBean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(List<MyRedPacketRecordQuery.List> list) {
                mView.initMyRedPacketList(list);
            }
        });
    }

    @Override
    public void grabRedPacket(String id) {
        // The result goes to grabRedPacketResult (the list screen's toast and reload), and errors
        // go to loadError.
        iRedPackageModel.grabRedPacket(id).subscribe(new HttpObserver<GrabRedPacketMutation.Data>() {
            @Override
            protected void onError(ErrorBean mErrorBean) {
                mView.loadError(mErrorBean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(GrabRedPacketMutation.Data data) {
                // The mutation data itself is not read; the view always gets 0 as the result
                // value.
                mView.grabRedPacketResult(0);
            }

            @Override
            public void onComplete() {
                // Runs after a successful emission completes; the error path above does not reach
                // this line.
                ViewUtil.hideLoading();
            }
        });
    }

}
