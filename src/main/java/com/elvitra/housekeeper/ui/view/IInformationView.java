/*
 * Callbacks that deliver the fetched news list to an information screen, or a load error.
 */
package com.elvitra.housekeeper.ui.view;

import com.elvitra.housekeeper.FetchNewsQuery;
import com.elvitra.housekeeper.base.BaseView;

import java.util.List;

public interface IInformationView extends BaseView {
    void loadError(String message);
    void getInformationSuccess(List<FetchNewsQuery.News> newsList);
}
