/*
 * Callbacks that supply the city list for an address picker, or the error message when fetching it
 * fails.
 */
package com.elvitra.housekeeper.ui.view;

import com.elvitra.housekeeper.base.BaseView;
import com.zaaach.citypicker.model.City;

import java.util.List;

public interface IChoseAddressView extends BaseView {
    void getCityError(String message);
    void initCity(List<City> city);
}
