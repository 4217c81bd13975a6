package com.elvitra.housekeeper.ui.view;

import com.elvitra.housekeeper.AccessoriesQuery;
import com.elvitra.housekeeper.CreateAccessoriesMutation;
import com.elvitra.housekeeper.base.BaseView;

/**
 * View callbacks for publishing an accessory and loading accessories.
 */
public interface IAccessoriesView extends BaseView {
    /**
     * Receives the local cache path of a file whose upload is starting.
     */
    void startUpload(String cacheUrl);
    void publishResult(CreateAccessoriesMutation.CreateAccessories accessories);
    void netError(String message);
    void loadAccessories(AccessoriesQuery.Data data);
}
