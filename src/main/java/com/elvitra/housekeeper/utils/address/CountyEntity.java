/*
 * A picker item for a county or district, labelled by the name Gson reads into it.
 */
package com.elvitra.housekeeper.utils.address;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * A county or district of the address data file.
 */
public class CountyEntity implements IPickerViewData {
    private String name;

    @Override
    public String getPickerViewText() {
        return name;
    }
}
