/*
 * Loads the video list page by page: refreshPage and nextPage let RxPagePresenter move the page
 * counter, then queryVideoList fetches that page from VideoModel. Each response goes to the page
 * state first (loadPageData with the list and the server total, or loadPageDataError on failure)
 * and only then to the view, so the view is told after the page state already reflects the result.
 */
package com.elvitra.housekeeper.ui.presenter.impl.circle;

import com.elvitra.housekeeper.QueryVideosQuery;
import com.elvitra.housekeeper.bean.ErrorBean;
import com.elvitra.housekeeper.model.IVideoModel;
import com.elvitra.housekeeper.model.impl.VideoModel;
import com.elvitra.housekeeper.network.HttpObserver;
import com.elvitra.housekeeper.ui.presenter.RxPagePresenter;
import com.elvitra.housekeeper.ui.view.IVideoView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class VideoPresenter extends RxPagePresenter<IVideoView> {

    /**
     * Created here rather than injected, so each presenter owns its own VideoModel.
     */
    private IVideoModel videoModel = new VideoModel();

    @Inject
    public VideoPresenter() {
    }

    private void queryVideoList(int currentPage, int pageSize) {
        videoModel.queryVideoList(currentPage, pageSize).subscribe(new HttpObserver<QueryVideosQuery.Videos>() {
            @Override
            protected void onError(ErrorBean error) {
                loadPageDataError();
                mView.loadError(error.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Registers the subscription with the base presenter.
                addSubscribe(d);
            }

            @Override
            public void onNext(QueryVideosQuery.Videos videos) {
                loadPageData(videos.list(), videos.pageInfo().total());
                mView.loadSuccess(videos.list());
            }
        });
    }

    @Override
    public void refreshPage() {
        super.refreshPage();
        // Page size is set to 10 after the base refresh runs, so this request and later nextPage
        // requests ask for 10 items.
        setPageSize(10);
        queryVideoList(getCurrentPage(),getPageSize());
    }

    @Override
    public void nextPage() {
        super.nextPage();
        queryVideoList(getCurrentPage(),getPageSize());
    }
}
