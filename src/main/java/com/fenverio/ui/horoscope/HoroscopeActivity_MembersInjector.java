/*
 * Places a HoroscopeActivityPresenter into an existing HoroscopeActivity. injectMembers draws it
 * from the held provider, and the static injectPresenter assigns a presenter the caller supplies.
 */
package com.fenverio.ui.horoscope;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HoroscopeActivity_MembersInjector implements MembersInjector<HoroscopeActivity> {
  private final Provider<HoroscopeActivityPresenter> presenterProvider;

  public HoroscopeActivity_MembersInjector(
      Provider<HoroscopeActivityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HoroscopeActivity> create(
      Provider<HoroscopeActivityPresenter> presenterProvider) {
    return new HoroscopeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HoroscopeActivity instance) {
    // Each call draws a presenter from the provider. Whether repeated activity instances share one
    // depends on how that provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      HoroscopeActivity instance, HoroscopeActivityPresenter presenter) {
    // Field write that requires the presenter field to be non-private.
    instance.presenter = presenter;
  }
}
