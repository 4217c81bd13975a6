package com.elvitra.housekeeper.model;

import com.elvitra.housekeeper.CategoriesAtIndexQuery;
import com.elvitra.housekeeper.SubCategoriesQuery;

import io.reactivex.Observable;

import java.util.List;

/**
 * queryCategories takes a route; querySubCategories takes a parent category id, giving one level
 * of the category tree per request.
 */
public interface ICategoryModel {

    Observable<List<CategoriesAtIndexQuery.List>> queryCategories(String route);

    Observable<List<SubCategoriesQuery.Category>> querySubCategories(String parentCategoryId);
}
