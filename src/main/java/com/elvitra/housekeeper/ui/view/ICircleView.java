/*
 * Callbacks for the circle feed: load success or error, and the StarBusinessCircle payload
 * returned after toggling a like on a business feed item.
 */
package com.elvitra.housekeeper.ui.view;

import com.elvitra.housekeeper.LikeBusinessFeedMutation;
import com.elvitra.housekeeper.base.BaseView;

public interface ICircleView extends BaseView {
    void loadingSuccess();
    void loadError(String message);
    void switchBusinessFeedSuccess(LikeBusinessFeedMutation.StarBusinessCircle likeBusinessFeed);
}
