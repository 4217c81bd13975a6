package com.elvitra.housekeeper.ui.presenter;

public interface ICircleDetailPresenter extends ICommentPresenter {

    /**
     * Changes the display state of a shop's feed.
     */
    void switchBusinessFeed(String shop_id, String display_state);

    void reportBusinessCircle(String feedId);
}
