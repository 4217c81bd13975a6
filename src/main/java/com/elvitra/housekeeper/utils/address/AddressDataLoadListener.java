/*
 * Exactly one of success or failure follows each start unless the load is disposed first.
 */
package com.elvitra.housekeeper.utils.address;

import java.util.List;

/**
 * Progress of AddressAssetsJsonLoader.loadJson, reported on the main thread.
 */
public interface AddressDataLoadListener {
    void onDataLoadStart();

    void onDataLoadSuccess(List<ProvinceEntity> provinces);

    void onDataLoadFailure();
}
