/*
 * Callbacks for a player detail screen: loaded comments, a load error, and a signal that posting a
 * comment succeeded.
 */
package com.elvitra.housekeeper.ui.view;

import com.elvitra.housekeeper.FetchCommentsQuery;
import com.elvitra.housekeeper.base.BaseView;

public interface IPlayerDetailView extends BaseView {
    void loadError(String message);
    void initComment(FetchCommentsQuery.Comments comments);
    void commentSuccess();
}
