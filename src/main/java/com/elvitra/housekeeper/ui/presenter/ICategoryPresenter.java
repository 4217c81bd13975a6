/*
 * Declares one call that loads subcategories for a category id.
 */
package com.elvitra.housekeeper.ui.presenter;

public interface ICategoryPresenter {

    void querySubCategories(String id);
}
