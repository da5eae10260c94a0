/*
 * Fills MoreActivity's presenter field with a MoreFragmentPresenter taken from a provider.
 * injectMembers gets one value per call and routes it through the static injectPresenter.
 */
package com.fenverio.ui.more;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreActivity_MembersInjector implements MembersInjector<MoreActivity> {
  private final Provider<MoreFragmentPresenter> presenterProvider;

  public MoreActivity_MembersInjector(Provider<MoreFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MoreActivity> create(
      Provider<MoreFragmentPresenter> presenterProvider) {
    return new MoreActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MoreActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      MoreActivity instance, MoreFragmentPresenter presenter) {
    // Any earlier value is replaced, and a null argument is written as is.
    instance.presenter = presenter;
  }
}
