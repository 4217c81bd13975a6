/*
 * Loads the news list page by page for the information view, using CircleModel through its
 * IInformationModel interface. Each page's news list and total go first to RxPagePresenter's
 * loadPageData, then the same list goes to the view's getInformationSuccess. On failure,
 * loadPageDataError runs and then the view's loadError.
 */
package com.elvitra.housekeeper.ui.presenter.impl.circle;

import com.elvitra.housekeeper.FetchNewsQuery;
import com.elvitra.housekeeper.bean.ErrorBean;
import com.elvitra.housekeeper.model.IInformationModel;
import com.elvitra.housekeeper.model.impl.CircleModel;
import com.elvitra.housekeeper.network.HttpObserver;
import com.elvitra.housekeeper.ui.presenter.RxPagePresenter;
import com.elvitra.housekeeper.ui.view.IInformationView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class InformationPresenter extends RxPagePresenter<IInformationView>{

    private IInformationModel informationModel = new CircleModel();



    @Inject
    public InformationPresenter() {
    }

    private void getNews(int page, int pageSize){
        informationModel.fetchNews(page, pageSize).subscribe(new HttpObserver<FetchNewsQuery.Res>() {
            @Override
            protected void onError(ErrorBean error) {
                loadPageDataError();
                mView.loadError(error.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(FetchNewsQuery.Res data) {
                // The page data is recorded in RxPagePresenter before the view receives the list.
                loadPageData(data.news(), data.pageInfo().total());
                mView.getInformationSuccess(data.news());
            }
        });
    }

    @Override
    public void refreshPage() {
        super.refreshPage();
        // The page size is set to 10 on each refresh, after super.refreshPage, and later nextPage
        // calls request pages of that size.
        setPageSize(10);
        getNews(getCurrentPage(), getPageSize());
    }

    @Override
    public void nextPage() {
        super.nextPage();
        getNews(getCurrentPage(), getPageSize());
    }
}
