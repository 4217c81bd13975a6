/*
 * Declares calls to grab a red packet and load its detail by id.
 */
package com.elvitra.housekeeper.ui.presenter;

public interface IRedPackagesDetailPresenter {

    void grabRedPacket(String id);

    void getPackageDetail(String id);
}
