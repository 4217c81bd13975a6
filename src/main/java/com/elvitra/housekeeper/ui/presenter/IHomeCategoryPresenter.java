/*
 * Extends subcategory loading with a method that returns categories taken from a given base list
 * and a name.
 */
package com.elvitra.housekeeper.ui.presenter;

import com.elvitra.housekeeper.SubCategoriesQuery;

import java.util.List;

public interface IHomeCategoryPresenter extends ICategoryPresenter {

    List<SubCategoriesQuery.Category> queryCategoryWith(List<SubCategoriesQuery.Category> baseData, String name);
}
