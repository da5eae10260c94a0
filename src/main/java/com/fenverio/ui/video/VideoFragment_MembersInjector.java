/*
 * Sets a VideoFragment's presenter: injectMembers obtains a VideoFragmentPresenter from the
 * provider, then the static injectPresenter assigns it, which also lets callers inject a ready
 * instance.
 */
package com.fenverio.ui.video;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoFragment_MembersInjector implements MembersInjector<VideoFragment> {
  private final Provider<VideoFragmentPresenter> presenterProvider;

  public VideoFragment_MembersInjector(Provider<VideoFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VideoFragment> create(Provider<VideoFragmentPresenter> presenterProvider) {
    return new VideoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VideoFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(VideoFragment instance, VideoFragmentPresenter presenter) {
    // The field is written directly, so presenter must be accessible from this package.
    instance.presenter = presenter;
  }
}
