/*
 * Declares calls to list my red packets, list all red packets and grab one.
 */
package com.elvitra.housekeeper.ui.presenter;

public interface IRedPackagesPresenter {

    void getMyReaPackagesList();

    void getReaPackagesList();

    void grabRedPacket(String id);


}
