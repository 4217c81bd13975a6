/*
 * Callbacks that deliver the queried video list, or an error message.
 */
package com.elvitra.housekeeper.ui.view;

import com.elvitra.housekeeper.QueryVideosQuery;
import com.elvitra.housekeeper.base.BaseView;

import java.util.List;

public interface IVideoView extends BaseView {
    void loadSuccess(List<QueryVideosQuery.List> videos);
    void loadError(String message);
}
