/*
 * Sets a LatestFragment's presenter from a Provider of LatestFragmentPresenter. injectMembers asks
 * the provider for a value and hands it to the static injectPresenter, which writes the field.
 */
package com.fenverio.ui.latest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LatestFragment_MembersInjector implements MembersInjector<LatestFragment> {
  private final Provider<LatestFragmentPresenter> presenterProvider;

  public LatestFragment_MembersInjector(Provider<LatestFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LatestFragment> create(
      Provider<LatestFragmentPresenter> presenterProvider) {
    return new LatestFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LatestFragment instance) {
    // The provider is queried on every call, so injecting the same fragment twice replaces its
    // presenter with whatever the provider returns at that time.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      LatestFragment instance, LatestFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
