package com.elvitra.housekeeper.ui.presenter;

import java.util.List;

public interface IAddCirclePresenter extends IOssPresenter {


    /**
     * Publishes the user's circle post with the given content and the uploaded media URLs.
     */
    void addCircles(String content, String userId, List<String> mediaUrl);
}
