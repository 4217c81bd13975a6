/*
 * Declares one call for loading city data with no arguments.
 */
package com.elvitra.housekeeper.ui.presenter;

public interface IChoseAddressPresenter {

    void getCity();
}
