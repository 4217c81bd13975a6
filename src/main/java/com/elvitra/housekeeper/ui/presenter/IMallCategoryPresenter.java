package com.elvitra.housekeeper.ui.presenter;

public interface IMallCategoryPresenter extends ICategoryPresenter {

    /**
     * Loads the top-level categories for the given categoryId.
     */
    void queryCategories(String categoryId);
}
