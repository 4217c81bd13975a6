/*
 * Gives Dagger a Factory for FindPasswordPresenter. One static factory object comes from create,
 * and every get or newInstance call returns a new presenter made by the empty constructor.
 */
package com.elvitra.housekeeper.ui.presenter.impl.user;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FindPasswordPresenter_Factory implements Factory<FindPasswordPresenter> {
  private static final FindPasswordPresenter_Factory INSTANCE = new FindPasswordPresenter_Factory();

  @Override
  public FindPasswordPresenter get() {
    return new FindPasswordPresenter();
  }

  public static FindPasswordPresenter_Factory create() {
    return INSTANCE;
  }

  public static FindPasswordPresenter newInstance() {
    return new FindPasswordPresenter();
  }
}
