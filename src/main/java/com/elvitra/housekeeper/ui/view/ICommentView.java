/*
 * Callbacks for a comment screen, with separate error callbacks for adding comments and for
 * fetching them.
 */
package com.elvitra.housekeeper.ui.view;

import com.elvitra.housekeeper.FetchCommentsQuery;
import com.elvitra.housekeeper.base.BaseView;

public interface ICommentView extends BaseView {
    void setComments(FetchCommentsQuery.Comments comments);
    void addCommentsError(String message);
    void getCommentsError(String message);
}
