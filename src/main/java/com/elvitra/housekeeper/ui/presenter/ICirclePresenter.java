package com.elvitra.housekeeper.ui.presenter;

public interface ICirclePresenter {

    /**
     * Changes the display state of a shop's feed post.
     */
    void switchBusinessFeed(String shop_id, String display_state);

    void reportBusinessCircle(String feedId);
}
