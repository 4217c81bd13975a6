/*
 * Supplies city names as a plain list of strings and takes no argument.
 */
package com.elvitra.housekeeper.model;

import io.reactivex.Observable;

import java.util.List;

public interface ICityModel {

    Observable<List<String>> getCity();
}
