/*
 * Handles comments on a tutorial's player screen: getComments loads them, and addComment posts one
 * and then reloads the list. Both requests use page 1 with size 999 and send the result to the
 * view's initComment, with failures going to loadError. The pattern matches
 * CircleDetailPresenter's comment handling, with a tutorial id in place of a circle id.
 */
package com.elvitra.housekeeper.ui.presenter.impl.circle;

import com.elvitra.housekeeper.FetchCommentsQuery;
import com.elvitra.housekeeper.bean.ErrorBean;
import com.elvitra.housekeeper.model.ICommentModel;
import com.elvitra.housekeeper.model.impl.CommentModel;
import com.elvitra.housekeeper.network.HttpObserver;
import com.elvitra.housekeeper.ui.presenter.ICommentPresenter;
import com.elvitra.housekeeper.ui.presenter.RxPresenter;
import com.elvitra.housekeeper.ui.view.IPlayerDetailView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class PlayerDetailPresenter extends RxPresenter<IPlayerDetailView> implements ICommentPresenter{

    private ICommentModel commentModel = new CommentModel();

    @Inject
    public PlayerDetailPresenter() {
    }


    @Override
    public void getComments(String tutorialId) {

        // Page 1 with size 999 matches the reload in addComment, so both paths show the same range
        // of comments.
        commentModel.selectComments(1, 999, tutorialId).subscribe(new HttpObserver<FetchCommentsQuery.Comments>() {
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
    public void addComment(String userId, String tutorialId, String commentContent) {
        // flatMap chains the reload so it starts only after the add emits, and the add's result is
        // discarded. A failed add skips the reload and reaches onError directly.
        commentModel.addComment(userId, tutorialId, commentContent).flatMap(s->{
            return commentModel.selectComments(1, 999, tutorialId);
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
                // commentSuccess is called before initComment, so the view learns the post
                // succeeded before it gets the refreshed list.
                mView.commentSuccess();
                mView.initComment(comments);
            }
        });
    }
}
