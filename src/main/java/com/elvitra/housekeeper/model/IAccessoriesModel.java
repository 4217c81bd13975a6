package com.elvitra.housekeeper.model;

import com.elvitra.housekeeper.AccessoriesQuery;
import com.elvitra.housekeeper.CreateAccessoriesMutation;
import com.elvitra.housekeeper.type.AccessoriesCreateInput;

import io.reactivex.Observable;

/**
 * Accessory records looked up by id and created from a prepared input object.
 */
public interface IAccessoriesModel {

    Observable<AccessoriesQuery.Data> accessories(String accessoryId);

    Observable<CreateAccessoriesMutation.CreateAccessories> createAccessories(AccessoriesCreateInput createAccessoriesInput);
}
