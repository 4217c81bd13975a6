/*
 * Callbacks for publishing an accessories entry: the start of an upload, the created record,
 * network errors and the loaded accessories data.
 */
package com.elvitra.housekeeper.ui.view;

import com.elvitra.housekeeper.AccessoriesQuery;
import com.elvitra.housekeeper.CreateAccessoriesMutation;
import com.elvitra.housekeeper.base.BaseView;

public interface IAccessoriesView extends BaseView {
    /**
     * Receives the upload token with which the upload starts.
     */
    void startUpload(String uploadToken);
    void publishResult(CreateAccessoriesMutation.CreateAccessories accessories);
    void netError(String message);
    void loadAccessories(AccessoriesQuery.Data data);
}
