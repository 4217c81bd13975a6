/*
 * Callbacks for adding a circle post: the upload token, success, or a network error.
 */
package com.elvitra.housekeeper.ui.view;

import com.elvitra.housekeeper.base.BaseView;

public interface IAddCircleView extends BaseView {
    void addSuccess();
    void startUpload(String uploadToken);
    void netError(String message);
}
