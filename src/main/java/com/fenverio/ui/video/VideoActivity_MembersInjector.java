/*
 * Sets a VideoActivity's presenter: injectMembers gets a VideoFragmentPresenter from the stored
 * provider and the static injectPresenter writes it into the activity's presenter field.
 */
package com.fenverio.ui.video;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoActivity_MembersInjector implements MembersInjector<VideoActivity> {
  private final Provider<VideoFragmentPresenter> presenterProvider;

  public VideoActivity_MembersInjector(Provider<VideoFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VideoActivity> create(Provider<VideoFragmentPresenter> presenterProvider) {
    return new VideoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VideoActivity instance) {
    // One provider get() per injection; injecting twice replaces the earlier presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(VideoActivity instance, VideoFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
