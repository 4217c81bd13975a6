/*
 * Supplies CommentPresenter instances through Dagger's Factory interface: create returns one
 * shared stateless factory, while get and newInstance each build a new presenter.
 */
package com.elvitra.housekeeper.ui.presenter.impl.home;

import dagger.internal.Factory;

public final class CommentPresenter_Factory implements Factory<CommentPresenter> {
  private static final CommentPresenter_Factory INSTANCE = new CommentPresenter_Factory();

  @Override
  public CommentPresenter get() {
    return new CommentPresenter();
  }

  public static CommentPresenter_Factory create() {
    return INSTANCE;
  }

  public static CommentPresenter newInstance() {
    return new CommentPresenter();
  }
}
