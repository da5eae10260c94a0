/*
 * Supplies a ChooseHoroscopeActivityPresenter to Dagger's object graph by handing the AppData from
 * its provider to the module's providing method. The module and provider are fixed at
 * construction, either directly or through create. Each get() repeats the whole lookup, so any
 * caching of the presenter happens outside this class.
 */
package com.fenverio.ui.horoscope.choose.di;

import com.fenverio.data.AppData;
import com.fenverio.ui.horoscope.choose.ChooseHoroscopeActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseHoroscopeActivityModule_ProvidesChooseHoroscopeActivityPresenterFactory implements Factory<ChooseHoroscopeActivityPresenter> {
  private final ChooseHoroscopeActivityModule module;

  private final Provider<AppData> appDataProvider;

  public ChooseHoroscopeActivityModule_ProvidesChooseHoroscopeActivityPresenterFactory(ChooseHoroscopeActivityModule module, Provider<AppData> appDataProvider) {
    this.module = module;
    this.appDataProvider = appDataProvider;
  }

  @Override
  public ChooseHoroscopeActivityPresenter get() {
    // AppData is pulled from its provider on this call, not at construction;
    // checkNotNullFromProvides throws if the module returns null instead of passing null on.
    return Preconditions.checkNotNullFromProvides(module.providesChooseHoroscopeActivityPresenter(appDataProvider.get()));
  }

  public static ChooseHoroscopeActivityModule_ProvidesChooseHoroscopeActivityPresenterFactory create(ChooseHoroscopeActivityModule module, Provider<AppData> appDataProvider) {
    return new ChooseHoroscopeActivityModule_ProvidesChooseHoroscopeActivityPresenterFactory(module, appDataProvider);
  }

  public static ChooseHoroscopeActivityPresenter providesChooseHoroscopeActivityPresenter(ChooseHoroscopeActivityModule instance, AppData appData) {
    return Preconditions.checkNotNullFromProvides(instance.providesChooseHoroscopeActivityPresenter(appData));
  }
}
