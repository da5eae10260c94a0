/*
 * Puts a ForYouFragmentPresenter into the presenter field of an existing ForYouFragment.
 * injectMembers pulls it from the held provider, and injectPresenter takes a caller-supplied
 * instance.
 */
package com.fenverio.ui.forYou;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForYouFragment_MembersInjector implements MembersInjector<ForYouFragment> {
  private final Provider<ForYouFragmentPresenter> presenterProvider;

  public ForYouFragment_MembersInjector(Provider<ForYouFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ForYouFragment> create(
      Provider<ForYouFragmentPresenter> presenterProvider) {
    return new ForYouFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ForYouFragment instance) {
    // Calls get() each time, so one injector can fill many fragments.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ForYouFragment instance, ForYouFragmentPresenter presenter) {
    // A direct field write that requires package-visible access to the field.
    instance.presenter = presenter;
  }
}
