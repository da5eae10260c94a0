/*
 * Places a ChooseHoroscopeActivityPresenter into an existing ChooseHoroscopeActivity.
 * injectMembers resolves it from the held provider, and injectPresenter accepts one the caller
 * already has.
 */
package com.fenverio.ui.horoscope.choose;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseHoroscopeActivity_MembersInjector
    implements MembersInjector<ChooseHoroscopeActivity> {
  private final Provider<ChooseHoroscopeActivityPresenter> presenterProvider;

  public ChooseHoroscopeActivity_MembersInjector(
      Provider<ChooseHoroscopeActivityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChooseHoroscopeActivity> create(
      Provider<ChooseHoroscopeActivityPresenter> presenterProvider) {
    return new ChooseHoroscopeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChooseHoroscopeActivity instance) {
    // Resolves the presenter on each injection, so a recreated activity gets whatever the provider
    // returns at that time.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ChooseHoroscopeActivity instance, ChooseHoroscopeActivityPresenter presenter) {
    // Assigns the field directly, so ChooseHoroscopeActivity must keep it accessible from this
    // package.
    instance.presenter = presenter;
  }
}
