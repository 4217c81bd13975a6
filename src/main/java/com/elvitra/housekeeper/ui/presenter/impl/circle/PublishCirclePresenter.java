/*
 * Drives the publish screen for a new business circle post through two separate calls. getOssToken
 * passes an upload token to the view's startUpload. addCircles sends the text, user id and image
 * list to create the post, then reports addSuccess. The calls share no state here: the token goes
 * out to the view, and the image list arrives later from the caller. Both calls route failures to
 * the view's netError and register their Disposable with addSubscribe.
 */
package com.elvitra.housekeeper.ui.presenter.impl.circle;

import com.elvitra.housekeeper.GetOssTokenQuery;
import com.elvitra.housekeeper.PostBusinessNewsMutation;
import com.elvitra.housekeeper.bean.ErrorBean;
import com.elvitra.housekeeper.model.ICircleModel;
import com.elvitra.housekeeper.model.IOSSTokenModel;
import com.elvitra.housekeeper.model.impl.CircleModel;
import com.elvitra.housekeeper.model.impl.OSSTokenModel;
import com.elvitra.housekeeper.network.HttpObserver;
import com.elvitra.housekeeper.ui.presenter.IAddCirclePresenter;
import com.elvitra.housekeeper.ui.presenter.RxPresenter;
import com.elvitra.housekeeper.ui.view.IAddCircleView;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class PublishCirclePresenter extends RxPresenter<IAddCircleView> implements IAddCirclePresenter{

    /**
     * Both models are created directly in field initializers, so Dagger needs nothing for the
     * empty constructor.
     */
    private ICircleModel circleModel = new CircleModel();
    private IOSSTokenModel iossTokenModel = new OSSTokenModel();

    @Inject
    public PublishCirclePresenter() {
    }

    @Override
    public void addCircles(String content, String userId, List<String> images) {
        // The created post returned by the server is not used; only the success signal reaches the
        // view.
        circleModel.addCircles(content, userId, images).subscribe(new HttpObserver<PostBusinessNewsMutation.CreateBusinessCircle>() {
            @Override
            protected void onError(ErrorBean bean) {
                mView.netError(bean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onNext(PostBusinessNewsMutation.CreateBusinessCircle createBusinessCircle) {
                mView.addSuccess();
            }
        });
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
                // Only the token field of the query data goes to the view, which handles the
                // upload from there.
                mView.startUpload(data.ossToken());
            }
        });
    }
}
