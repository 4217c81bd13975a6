/*
 * Supplies CategoryPresenter instances through Dagger's Factory interface: create hands back one
 * shared stateless factory, while get and newInstance each build a new presenter.
 */
package com.elvitra.housekeeper.ui.presenter.impl.home;

import dagger.internal.Factory;

public final class CategoryPresenter_Factory implements Factory<CategoryPresenter> {
  private static final CategoryPresenter_Factory INSTANCE = new CategoryPresenter_Factory();

  @Override
  public CategoryPresenter get() {
    return new CategoryPresenter();
  }

  public static CategoryPresenter_Factory create() {
    return INSTANCE;
  }

  public static CategoryPresenter newInstance() {
    return new CategoryPresenter();
  }
}
