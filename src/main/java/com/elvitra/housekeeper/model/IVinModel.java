/*
 * Looks up one record by its VIN string and returns the Vin result.
 */
package com.elvitra.housekeeper.model;

import com.elvitra.housekeeper.QueryVINQuery;

import io.reactivex.Observable;

public interface IVinModel {

    Observable<QueryVINQuery.Vin> queryVin(String VIN);
}
