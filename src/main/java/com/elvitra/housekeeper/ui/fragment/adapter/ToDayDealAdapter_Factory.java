/*
 * Provides ToDayDealAdapter to Dagger through one shared factory instance returned by create. get
 * and newInstance each return a newly built adapter, since it takes no injected arguments.
 */
package com.elvitra.housekeeper.ui.fragment.adapter;

import dagger.internal.Factory;

public final class ToDayDealAdapter_Factory implements Factory<ToDayDealAdapter> {
  private static final ToDayDealAdapter_Factory INSTANCE = new ToDayDealAdapter_Factory();

  @Override
  public ToDayDealAdapter get() {
    return new ToDayDealAdapter();
  }

  public static ToDayDealAdapter_Factory create() {
    return INSTANCE;
  }

  public static ToDayDealAdapter newInstance() {
    return new ToDayDealAdapter();
  }
}
