/*
 * Implements IHistroyPresenter with an injectable no-argument constructor. queryHistroy accepts a
 * HistorysQuery and returns without acting on it.
 */
package com.elvitra.housekeeper.ui.presenter.impl.home;

import com.elvitra.housekeeper.type.HistorysQuery;
import com.elvitra.housekeeper.ui.presenter.IHistroyPresenter;

import javax.inject.Inject;

public class HistroyPresenter implements IHistroyPresenter {

  @Inject
  public HistroyPresenter() {
  }

  @Override
  public void queryHistroy(HistorysQuery type) {
  }
}
