/*
 * Pages through phone records for IPhoneView, with the page counters kept in RxPagePresenter.
 * refreshPage and nextPage first let the base class move its page state, then fetch that page.
 * Each result goes to loadPageData along with its total, and the view is told whether any record
 * exists.
 */
package com.elvitra.housekeeper.ui.presenter.impl.mine;

import com.elvitra.housekeeper.PhoneRecordsQuery;
import com.elvitra.housekeeper.bean.ErrorBean;
import com.elvitra.housekeeper.model.IPhoneRecordModel;
import com.elvitra.housekeeper.model.impl.PhoneRecordModel;
import com.elvitra.housekeeper.network.HttpObserver;
import com.elvitra.housekeeper.ui.presenter.RxPagePresenter;
import com.elvitra.housekeeper.ui.view.IPhoneView;
import com.elvitra.housekeeper.utils.ViewUtil;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class PhonePresenter extends RxPagePresenter<IPhoneView> {
    private IPhoneRecordModel phoneRecordModel = new PhoneRecordModel();

    @Inject
    public PhonePresenter() {
    }

    private void queryPhoneRecord(int page, int pageSize) {
        // The third argument is always true here; only page and pageSize change.
        phoneRecordModel.queryPhoneRecord(page, pageSize, true).subscribe(new HttpObserver<PhoneRecordsQuery.PhoneRecords>() {
            @Override
            protected void onError(ErrorBean bean) {
                mView.loadError(bean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(PhoneRecordsQuery.PhoneRecords phoneRecords) {
                loadPageData(phoneRecords.list(), phoneRecords.pageInfo().total());
                // The view gets a boolean, not the count: a total of 0 gives false, and a total of
                // 12 gives true.
                mView.loadingSuccess(phoneRecords.pageInfo().total() > 0);
            }

            @Override
            public void onComplete() {
                ViewUtil.hideLoading();
            }
        });
    }

    @Override
    public void refreshPage() {
        // Must run before the query so that getCurrentPage() returns the page the base class has
        // just set.
        super.refreshPage();
        queryPhoneRecord(getCurrentPage(), getPageSize());
    }

    @Override
    public void nextPage() {
        super.nextPage();
        queryPhoneRecord(getCurrentPage(), getPageSize());
    }
}
