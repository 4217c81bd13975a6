/*
 * Callbacks that hand the screen a VIN query result or an error message.
 */
package com.elvitra.housekeeper.ui.view;

import com.elvitra.housekeeper.QueryVINQuery;
import com.elvitra.housekeeper.base.BaseView;

public interface IVinView extends BaseView {
    void initVin(QueryVINQuery.Vin vin);
    void queryVinError(String message);
}
