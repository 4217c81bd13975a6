/*
 * Stand-in for CityPicker 2.0 (com.zaaach.citypicker), which no registry serves: what a city list
 * reports.
 */
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {
    void onPick(int position, City data);

    void onLocate();

    void onCancel();
}
