package com.elvitra.housekeeper.ui.view;

import com.elvitra.housekeeper.SubCategoriesQuery;
import com.elvitra.housekeeper.base.BaseView;

import java.util.List;

/**
 * View callbacks for category lists and hot categories.
 */
public interface ICategoryView extends BaseView {
    void queryCategoryError(String cause);
    void initCategory(List<SubCategoriesQuery.Category> queryList);
    /**
     * hasHot tells the view whether any category is hot.
     */
    void initHotCategory(List<SubCategoriesQuery.Category> items, boolean hasHot);
}
