package com.elvitra.housekeeper.ui.presenter;

import java.util.List;

public interface IAddCirclePresenter extends IOssPresenter {


    /**
     * Publishes a circle post with the given display value and the uploaded media URLs.
     */
    void addCircles(String id, String display, List<String> mediaUrl);
}
