/*
 * Supplies VideoPresenter instances through Dagger's Factory interface: create returns one shared
 * stateless factory, while get and newInstance each build a new presenter.
 */
package com.elvitra.housekeeper.ui.presenter.impl.circle;

import dagger.internal.Factory;

public final class VideoPresenter_Factory implements Factory<VideoPresenter> {
  private static final VideoPresenter_Factory INSTANCE = new VideoPresenter_Factory();

  @Override
  public VideoPresenter get() {
    return new VideoPresenter();
  }

  public static VideoPresenter_Factory create() {
    return INSTANCE;
  }

  public static VideoPresenter newInstance() {
    return new VideoPresenter();
  }
}
