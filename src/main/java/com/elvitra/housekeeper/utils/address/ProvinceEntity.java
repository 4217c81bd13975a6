/*
 * A top-level picker item: a province labelled by its name, with the cities Gson fills from the
 * cityList key.
 */
package com.elvitra.housekeeper.utils.address;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * A province of the address data file, with its cities.
 */
public class ProvinceEntity implements IPickerViewData {
    private String name;
    private List<CityEntity> cityList;

    public List<CityEntity> getCityList() {
        return cityList;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
