/*
 * Pages through the comments for one typeId and lets the user add a comment. refreshPage resets
 * the base page state and nextPage advances it. Both then fetch through getComments with the
 * current page, the page size and the stored typeId. On both success and failure, page state is
 * updated before the view is notified. A successful addComment triggers refreshPage, so the list
 * is fetched again.
 */
package com.elvitra.housekeeper.ui.presenter.impl.home;

import com.elvitra.housekeeper.AddCommentMutation;
import com.elvitra.housekeeper.FetchCommentsQuery;
import com.elvitra.housekeeper.bean.ErrorBean;
import com.elvitra.housekeeper.model.ICommentModel;
import com.elvitra.housekeeper.model.impl.CommentModel;
import com.elvitra.housekeeper.network.HttpObserver;
import com.elvitra.housekeeper.ui.presenter.ICommentPresenter;
import com.elvitra.housekeeper.ui.presenter.RxPagePresenter;
import com.elvitra.housekeeper.ui.view.ICommentView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class CommentPresenter extends RxPagePresenter<ICommentView> implements ICommentPresenter {

  /**
   * typeId must be set before refreshPage or nextPage. They pass the field as it stands, which is
   * null if it was never set.
   */
  public void setTypeId(String typeId) {
    this.typeId = typeId;
  }

  private String typeId;
  private ICommentModel iCommentModel = new CommentModel();

  @Inject
  public CommentPresenter() {
  }

  private void getComments(int currentPage, int pageSize,
      String typeId) {
    iCommentModel.selectComments(currentPage, pageSize, typeId)
        .subscribe(new HttpObserver<FetchCommentsQuery.Comments>() {
          @Override
          protected void onError(ErrorBean error) {
            loadPageDataError();
            mView.getCommentsError(error.getMessage());
          }

          @Override
          public void onSubscribe(Disposable d) {
            addSubscribe(d);
          }

          @Override
          public void onNext(FetchCommentsQuery.Comments comments) {
            loadPageData(comments.list(), comments.pageInfo().total());
            mView.setComments(comments);
          }
        });
  }

  @Override
  public void getComments(String typeId) {
  }

  @Override
  public void refreshPage() {
    // Uses the base presenter's resetPage before reading the current page and page size.
    super.resetPage();
    getComments(getCurrentPage(), getPageSize(), typeId);
  }

  @Override
  public void nextPage() {
    super.nextPage();
    getComments(getCurrentPage(), getPageSize(), typeId);
  }

  @Override
  public void addComment(String userId, String typeId, String content) {
    iCommentModel.addComment(userId, typeId, content)
        .subscribe(new HttpObserver<AddCommentMutation.CreateComment>() {
          @Override
          protected void onError(ErrorBean error) {
            mView.addCommentsError(error.getMessage());
          }

          @Override
          public void onSubscribe(Disposable d) {
            addSubscribe(d);
          }

          @Override
          public void onNext(AddCommentMutation.CreateComment createComment) {
            // The reload uses the typeId field, not the typeId argument passed to addComment.
            refreshPage();
          }
        });
  }
}
