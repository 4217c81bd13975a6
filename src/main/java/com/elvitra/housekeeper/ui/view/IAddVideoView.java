/*
 * Callbacks for adding a video: the upload token, success, or a network error.
 */
package com.elvitra.housekeeper.ui.view;

import com.elvitra.housekeeper.base.BaseView;

public interface IAddVideoView extends BaseView {
    void addSuccess();
    void startUpload(String uploadToken);
    void netError(String message);
}
