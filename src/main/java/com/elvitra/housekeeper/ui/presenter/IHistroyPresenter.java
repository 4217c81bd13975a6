/*
 * Declares one call that queries history with a HistorysQuery input.
 */
package com.elvitra.housekeeper.ui.presenter;

import com.elvitra.housekeeper.type.HistorysQuery;

public interface IHistroyPresenter {

    void queryHistroy(HistorysQuery input);
}
