/*
 * Drives the add-video screen through two independent server calls. getOssToken fetches an upload
 * token and hands it to the view's startUpload, and addVideo records a video by user id, URL and
 * title, then tells the view addSuccess. Nothing here links the two calls: the token goes out to
 * the view, and the URL later comes in from the caller. Each call's Disposable is passed to
 * addSubscribe, and a failure in either call reaches the view only as netError with the error's
 * message.
 */
package com.elvitra.housekeeper.ui.presenter.impl.circle;

import com.elvitra.housekeeper.CreateVideoMutation;
import com.elvitra.housekeeper.GetOssTokenQuery;
import com.elvitra.housekeeper.bean.ErrorBean;
import com.elvitra.housekeeper.model.IOSSTokenModel;
import com.elvitra.housekeeper.model.IVideoModel;
import com.elvitra.housekeeper.model.impl.OSSTokenModel;
import com.elvitra.housekeeper.model.impl.VideoModel;
import com.elvitra.housekeeper.network.HttpObserver;
import com.elvitra.housekeeper.ui.presenter.IAddVideoPresenter;
import com.elvitra.housekeeper.ui.presenter.RxPresenter;
import com.elvitra.housekeeper.ui.view.IAddVideoView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class AddVideoPresenter extends RxPresenter<IAddVideoView> implements IAddVideoPresenter{

    /**
     * Both models are built directly in field initializers rather than injected, which is why the
     * injectable constructor takes no arguments.
     */
    private IVideoModel videoModel = new VideoModel();
    private IOSSTokenModel iossTokenModel = new OSSTokenModel();

    @Inject
    public AddVideoPresenter() {
    }


    @Override
    public void getOssToken() {
        iossTokenModel.getOssToken().subscribe(new HttpObserver<GetOssTokenQuery.Data>(){

            @Override
            protected void onError(ErrorBean bean) {
                mView.netError(bean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onNext(GetOssTokenQuery.Data data) {
                // Only the token part of the query data goes to the view.
                mView.startUpload(data.ossToken());
            }
        });
    }

    /**
     * Callers pass the user id, the uploaded video's URL and its title.
     */
    @Override
    public void addVideo(String userId, String url, String title) {

        videoModel.createVideo(userId, url, title).subscribe(new HttpObserver<CreateVideoMutation.CreateVideo>() {
            @Override
            protected void onError(ErrorBean bean) {
                mView.netError(bean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onNext(CreateVideoMutation.CreateVideo video) {
                // The returned video record is not used; the view receives only a success signal.
                mView.addSuccess();
            }
        });
    }
}
