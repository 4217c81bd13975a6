/*
 * Declares one call that looks up data for a VIN string.
 */
package com.elvitra.housekeeper.ui.presenter;

public interface IVinPresenter {

    void queryVin(String vin);

}
