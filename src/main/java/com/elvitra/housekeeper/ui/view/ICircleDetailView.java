/*
 * Callbacks for a circle detail screen: loaded comments, a load error, and a signal that posting a
 * comment succeeded.
 */
package com.elvitra.housekeeper.ui.view;

import com.elvitra.housekeeper.FetchCommentsQuery;
import com.elvitra.housekeeper.base.BaseView;

public interface ICircleDetailView extends BaseView {
    void loadError(String message);
    void initComment(FetchCommentsQuery.Comments comments);
    void commentSuccess();
}
