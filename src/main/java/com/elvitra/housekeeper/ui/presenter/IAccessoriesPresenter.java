/*
 * Declares calls to load accessories by id and to create an accessory from input.
 */
package com.elvitra.housekeeper.ui.presenter;

import com.elvitra.housekeeper.type.AccessoriesCreateInput;

/**
 * 配件
 */
public interface IAccessoriesPresenter {

    void accessories(String id);

    void createAccessories(AccessoriesCreateInput input);
}
