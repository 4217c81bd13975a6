/*
 * Callback that receives the index and record of a tapped category grid cell.
 */
package com.elvitra.housekeeper.ui.home.adapter;

import com.elvitra.housekeeper.SubCategoriesQuery;

public interface CategoryInnerListener{
     void itemClick(int pos , SubCategoriesQuery.Category data);
}
