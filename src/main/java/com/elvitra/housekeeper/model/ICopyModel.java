/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.elvitra.housekeeper.model;

public interface ICopyModel {

}
