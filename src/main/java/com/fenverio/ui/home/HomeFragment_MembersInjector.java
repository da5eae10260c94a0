/*
 * Sets the presenter field on an existing HomeFragment. The value comes either from the held
 * provider via injectMembers or from a caller through injectPresenter.
 */
package com.fenverio.ui.home;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomeFragmentPresenter> presenterProvider;

  public HomeFragment_MembersInjector(Provider<HomeFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomeFragmentPresenter> presenterProvider) {
    return new HomeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Asks the provider anew on each call.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(HomeFragment instance, HomeFragmentPresenter presenter) {
    // Direct assignment, which needs the field to be visible in this package.
    instance.presenter = presenter;
  }
}
