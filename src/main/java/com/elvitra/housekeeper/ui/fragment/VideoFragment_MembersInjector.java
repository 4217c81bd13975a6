/*
 * Dagger members injector for VideoFragment. It holds one Provider for the presenter and one for
 * the adapter, and injectMembers takes a value from each and writes it into the fragment. The
 * presenter goes through the BaseMvpFragment helper because that field belongs to the base class,
 * while the adapter field is set directly.
 */
package com.elvitra.housekeeper.ui.fragment;

import com.elvitra.housekeeper.base.BaseMvpFragment_MembersInjector;
import com.elvitra.housekeeper.ui.fragment.adapter.VideoAdapter;
import com.elvitra.housekeeper.ui.presenter.impl.circle.VideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoFragment_MembersInjector implements MembersInjector<VideoFragment> {
  private final Provider<VideoPresenter> mPresenterProvider;

  private final Provider<VideoAdapter> videoAdapterProvider;

  public VideoFragment_MembersInjector(Provider<VideoPresenter> mPresenterProvider,
      Provider<VideoAdapter> videoAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.videoAdapterProvider = videoAdapterProvider;
  }

  public static MembersInjector<VideoFragment> create(Provider<VideoPresenter> mPresenterProvider,
      Provider<VideoAdapter> videoAdapterProvider) {
    return new VideoFragment_MembersInjector(mPresenterProvider, videoAdapterProvider);
  }

  @Override
  public void injectMembers(VideoFragment instance) {
    // The presenter is set first through the base-class helper, then the adapter through the
    // static method below.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectVideoAdapter(instance, videoAdapterProvider.get());
  }

  public static void injectVideoAdapter(VideoFragment instance, VideoAdapter videoAdapter) {
    instance.videoAdapter = videoAdapter;
  }
}
