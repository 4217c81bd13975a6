/*
 * Backs the circle detail screen: it loads a circle's comments, posts a comment and then reloads
 * them, and sends report and star mutations for the circle. Both comment loads ask the comment
 * model for page 1 with size 999, so the view gets one batch rather than paged results. Comment
 * lists go to the view through initComment and failures through loadError. Every subscription's
 * Disposable is passed to addSubscribe.
 */
package com.elvitra.housekeeper.ui.presenter.impl.circle;

import com.elvitra.housekeeper.FetchCommentsQuery;
import com.elvitra.housekeeper.LikeBusinessFeedMutation;
import com.elvitra.housekeeper.ReportBusinessCircleMutation;
import com.elvitra.housekeeper.bean.ErrorBean;
import com.elvitra.housekeeper.model.ICircleModel;
import com.elvitra.housekeeper.model.ICommentModel;
import com.elvitra.housekeeper.model.impl.CircleModel;
import com.elvitra.housekeeper.model.impl.CommentModel;
import com.elvitra.housekeeper.network.HttpObserver;
import com.elvitra.housekeeper.ui.presenter.ICircleDetailPresenter;
import com.elvitra.housekeeper.ui.presenter.RxPresenter;
import com.elvitra.housekeeper.ui.view.ICircleDetailView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class CircleDetailPresenter extends RxPresenter<ICircleDetailView> implements ICircleDetailPresenter{

    private ICommentModel commentModel = new CommentModel();
    private ICircleModel circleModel = new CircleModel();


    @Inject
    public CircleDetailPresenter() {
    }


    @Override
    public void getComments(String circleId) {

        // The same arguments, 1 and 999, are used for the reload in addComment, so both paths fill
        // the view with the same range of comments.
        commentModel.selectComments(1, 999, circleId).subscribe(new HttpObserver<FetchCommentsQuery.Comments>() {
            @Override
            protected void onError(ErrorBean bean) {
                mView.loadError(bean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onNext(FetchCommentsQuery.Comments comments) {
                mView.initComment(comments);
            }
        });
    }

    @Override
    public void addComment(String userId, String circleId, String commentContent) {
        // flatMap chains the reload onto the add. The selection query is subscribed only after
        // addComment emits, and that emitted value s is ignored. If the add fails, the reload
        // never runs, and onError reports the add's failure.
        commentModel.addComment(userId, circleId, commentContent).flatMap(s->{
            return commentModel.selectComments(1, 999, circleId);
        }).subscribe(new HttpObserver<FetchCommentsQuery.Comments>() {
            @Override
            protected void onError(ErrorBean bean) {
                mView.loadError(bean.getMessage());
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onNext(FetchCommentsQuery.Comments comments) {
                // commentSuccess comes before initComment, so the view learns that the post worked
                // before its list is replaced by the refreshed comments.
                mView.commentSuccess();
                mView.initComment(comments);
            }
        });
    }

    @Override
    public void reportBusinessCircle(String circleId) {
        circleModel.reportBusinessCircle(circleId)
                .subscribe(new HttpObserver<ReportBusinessCircleMutation.ReportBusinessCircle>() {
                    @Override
                    protected void onError(ErrorBean error) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(ReportBusinessCircleMutation.ReportBusinessCircle data) {

                    }
                });
    }

    @Override
    public void switchBusinessFeed(String userId, String circleId) {
        circleModel.switchBusinessFeed(userId, circleId).subscribe(new HttpObserver<LikeBusinessFeedMutation.StarBusinessCircle>() {
            @Override
            protected void onError(ErrorBean error) {

            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(LikeBusinessFeedMutation.StarBusinessCircle data) {

            }
        });
    }
}
