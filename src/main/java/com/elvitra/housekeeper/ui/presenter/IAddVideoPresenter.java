package com.elvitra.housekeeper.ui.presenter;

public interface IAddVideoPresenter extends IOssPresenter {

    /**
     * Publishes the user's video post with the given video URL and title.
     */
    void addVideo(String userId, String url, String title);
}
