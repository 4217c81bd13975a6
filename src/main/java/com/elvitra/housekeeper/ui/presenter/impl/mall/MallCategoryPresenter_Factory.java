/*
 * Supplies MallCategoryPresenter objects to Dagger: get and newInstance each create a new
 * presenter, while create returns one factory shared through a lazily loaded holder class.
 */
package com.elvitra.housekeeper.ui.presenter.impl.mall;

import dagger.internal.Factory;

public final class MallCategoryPresenter_Factory implements Factory<MallCategoryPresenter> {
  @Override
  public MallCategoryPresenter get() {
    return new MallCategoryPresenter();
  }

  public static MallCategoryPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MallCategoryPresenter newInstance() {
    return new MallCategoryPresenter();
  }

  private static final class InstanceHolder {
    private static final MallCategoryPresenter_Factory INSTANCE = new MallCategoryPresenter_Factory();
  }
}
