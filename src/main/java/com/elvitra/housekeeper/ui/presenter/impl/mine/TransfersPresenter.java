/*
 * Pages through transfer records for TransfersView, using the page counters held by
 * RxPagePresenter. refreshPage and nextPage first move those counters through the base class, then
 * fetch the page they point to from a UserModel. Results go to loadPageData with the total count,
 * and the view is told only that loading succeeded.
 */
package com.elvitra.housekeeper.ui.presenter.impl.mine;

import com.elvitra.housekeeper.TransfersQuery;
import com.elvitra.housekeeper.bean.ErrorBean;
import com.elvitra.housekeeper.model.ITransfersModel;
import com.elvitra.housekeeper.model.impl.UserModel;
import com.elvitra.housekeeper.network.HttpObserver;
import com.elvitra.housekeeper.ui.presenter.RxPagePresenter;
import com.elvitra.housekeeper.ui.view.TransfersView;
import com.elvitra.housekeeper.utils.ViewUtil;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class TransfersPresenter extends RxPagePresenter<TransfersView> {
    private ITransfersModel transfersModel = new UserModel();

    @Inject
    public TransfersPresenter() {
    }

    private void getTransfers(int page, int pageSize) {
        transfersModel.getTransfers(page, pageSize).subscribe(new HttpObserver<TransfersQuery.Res>() {
            @Override
            protected void onError(ErrorBean bean) {
                mView.loadError(bean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(TransfersQuery.Res res) {
                // loadPageData receives the list and the total; loadingSuccess carries no data,
                // unlike the other paging presenters here.
                loadPageData(res.Transfers(), res.pageInfo().total());
                mView.loadingSuccess();
            }

            @Override
            public void onComplete() {
                ViewUtil.hideLoading();
            }
        });
    }

    @Override
    public void refreshPage() {
        // The base call comes first, so getCurrentPage() and getPageSize() read the updated state.
        super.refreshPage();
        getTransfers(getCurrentPage(), getPageSize());
    }

    @Override
    public void nextPage() {
        super.nextPage();
        getTransfers(getCurrentPage(), getPageSize());
    }
}
