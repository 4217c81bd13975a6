package com.elvitra.housekeeper.base;

/**
 * Marker for the view side of a presenter (see RxPresenter).
 */
public interface BaseView {
}
