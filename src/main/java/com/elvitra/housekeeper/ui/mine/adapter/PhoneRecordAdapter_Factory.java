/*
 * Dagger factory for PhoneRecordAdapter. One shared stateless INSTANCE is handed out, and both get
 * and newInstance build a new adapter on every call.
 */
package com.elvitra.housekeeper.ui.mine.adapter;

import dagger.internal.Factory;

public final class PhoneRecordAdapter_Factory implements Factory<PhoneRecordAdapter> {
  private static final PhoneRecordAdapter_Factory INSTANCE = new PhoneRecordAdapter_Factory();

  @Override
  public PhoneRecordAdapter get() {
    return new PhoneRecordAdapter();
  }

  public static PhoneRecordAdapter_Factory create() {
    return INSTANCE;
  }

  public static PhoneRecordAdapter newInstance() {
    return new PhoneRecordAdapter();
  }
}
