package com.elvitra.housekeeper.model;

import com.elvitra.housekeeper.AccessoriesQuery;
import com.elvitra.housekeeper.CreateAccessoriesMutation;
import com.elvitra.housekeeper.type.AccessoriesCreateInput;

import io.reactivex.Observable;

/**
 * Accessory records looked up by vehicle plate number and created from a prepared input object.
 */
public interface IAccessoriesModel {

    Observable<AccessoriesQuery.Data> accessories(String plateNo);

    Observable<CreateAccessoriesMutation.CreateAccessories> createAccessories(AccessoriesCreateInput createAccessoriesInput);
}
