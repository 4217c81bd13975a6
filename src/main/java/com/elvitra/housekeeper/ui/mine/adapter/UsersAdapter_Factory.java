/*
 * Dagger factory for UsersAdapter. It shares one INSTANCE, and get and newInstance each return a
 * new adapter.
 */
package com.elvitra.housekeeper.ui.mine.adapter;

import dagger.internal.Factory;

public final class UsersAdapter_Factory implements Factory<UsersAdapter> {
  private static final UsersAdapter_Factory INSTANCE = new UsersAdapter_Factory();

  @Override
  public UsersAdapter get() {
    return new UsersAdapter();
  }

  public static UsersAdapter_Factory create() {
    return INSTANCE;
  }

  public static UsersAdapter newInstance() {
    return new UsersAdapter();
  }
}
