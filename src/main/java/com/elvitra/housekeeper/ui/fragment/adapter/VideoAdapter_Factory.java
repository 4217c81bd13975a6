/*
 * Serves VideoAdapter to Dagger. create returns the single static factory, and get or newInstance
 * makes a new adapter each time one is asked for.
 */
package com.elvitra.housekeeper.ui.fragment.adapter;

import dagger.internal.Factory;

public final class VideoAdapter_Factory implements Factory<VideoAdapter> {
  private static final VideoAdapter_Factory INSTANCE = new VideoAdapter_Factory();

  @Override
  public VideoAdapter get() {
    return new VideoAdapter();
  }

  public static VideoAdapter_Factory create() {
    return INSTANCE;
  }

  public static VideoAdapter newInstance() {
    return new VideoAdapter();
  }
}
