package com.elvitra.housekeeper.ui.presenter;

public interface IAddVideoPresenter extends IOssPresenter {

    /**
     * Publishes a video post with the given display value and video URL.
     */
    void addVideo(String id, String display, String url);
}
