/*
 * Declares a shop search presenter type that has no methods yet.
 */
package com.elvitra.housekeeper.ui.presenter;

public interface IShopSearchPresenter {
}
