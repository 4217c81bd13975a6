/*
 * Comments are added by an author to a target, deleted by id, and read in pages for an id.
 */
package com.elvitra.housekeeper.model;

import com.elvitra.housekeeper.AddCommentMutation;
import com.elvitra.housekeeper.DeleteCommentMutation;
import com.elvitra.housekeeper.FetchCommentsQuery;

import io.reactivex.Observable;

public interface ICommentModel {

    Observable<AddCommentMutation.CreateComment> addComment(String authorId, String targetId, String content);

    Observable<DeleteCommentMutation.DeleteComment> deleteComments(String id);

    /**
     * page and size step through the comments on the given id.
     */
    Observable<FetchCommentsQuery.Comments> selectComments(int page, int size, String id);
}
