/*
 * Declares calls to list comments for a feed and add a comment.
 */
package com.elvitra.housekeeper.ui.presenter;

/**
 * 评论
 */
public interface ICommentPresenter {

    void getComments(String feedId);

    void addComment(String userId, String typeId, String content);
}
