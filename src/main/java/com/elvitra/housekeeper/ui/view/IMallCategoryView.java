/*
 * Callbacks for a mall category screen that receives two separate SubCategoriesQuery category
 * lists, sub and lab, plus a query error.
 */
package com.elvitra.housekeeper.ui.view;

import com.elvitra.housekeeper.SubCategoriesQuery;
import com.elvitra.housekeeper.base.BaseView;

import java.util.List;

public interface IMallCategoryView extends BaseView {
    void queryCategoryError(String cause);
    void initSubCategory(List<SubCategoriesQuery.Category> sub);
    void initLabCategory(List<SubCategoriesQuery.Category> lab);
}
