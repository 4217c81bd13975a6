/*
 * A picker item for a city, labelled by its name, whose counties Gson fills from the areaList key.
 */
package com.elvitra.housekeeper.utils.address;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * A city of the address data file, with its counties and districts.
 */
public class CityEntity implements IPickerViewData {
    private String name;
    private List<CountyEntity> areaList;

    public List<CountyEntity> getAreaList() {
        return areaList;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
