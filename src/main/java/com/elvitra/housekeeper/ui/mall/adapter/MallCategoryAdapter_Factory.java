/*
 * Supplies MallCategoryAdapter instances for dependency injection; create hands back the single
 * shared factory, and get or newInstance each construct a fresh adapter.
 */
package com.elvitra.housekeeper.ui.mall.adapter;

import dagger.internal.Factory;

public final class MallCategoryAdapter_Factory implements Factory<MallCategoryAdapter> {
  private static final MallCategoryAdapter_Factory INSTANCE = new MallCategoryAdapter_Factory();

  @Override
  public MallCategoryAdapter get() {
    return new MallCategoryAdapter();
  }

  public static MallCategoryAdapter_Factory create() {
    return INSTANCE;
  }

  public static MallCategoryAdapter newInstance() {
    return new MallCategoryAdapter();
  }
}
