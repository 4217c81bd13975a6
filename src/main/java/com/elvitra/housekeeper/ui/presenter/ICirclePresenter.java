package com.elvitra.housekeeper.ui.presenter;

public interface ICirclePresenter {

    /**
     * Toggles the user's like on a feed post.
     */
    void switchBusinessFeed(String userId, String circleId);

    void reportBusinessCircle(String feedId);
}
