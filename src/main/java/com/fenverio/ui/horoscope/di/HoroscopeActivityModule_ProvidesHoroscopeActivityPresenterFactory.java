/*
 * Builds a HoroscopeActivityPresenter for Dagger from the module's providing method and the
 * AppData its provider yields. Construction only stores the two collaborators; nothing is resolved
 * until get(), and no result is kept between calls.
 */
package com.fenverio.ui.horoscope.di;

import com.fenverio.data.AppData;
import com.fenverio.ui.horoscope.HoroscopeActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HoroscopeActivityModule_ProvidesHoroscopeActivityPresenterFactory implements Factory<HoroscopeActivityPresenter> {
  private final HoroscopeActivityModule module;

  private final Provider<AppData> appDataProvider;

  public HoroscopeActivityModule_ProvidesHoroscopeActivityPresenterFactory(HoroscopeActivityModule module, Provider<AppData> appDataProvider) {
    this.module = module;
    this.appDataProvider = appDataProvider;
  }

  @Override
  public HoroscopeActivityPresenter get() {
    return Preconditions.checkNotNullFromProvides(module.providesHoroscopeActivityPresenter(appDataProvider.get()));
  }

  public static HoroscopeActivityModule_ProvidesHoroscopeActivityPresenterFactory create(HoroscopeActivityModule module, Provider<AppData> appDataProvider) {
    return new HoroscopeActivityModule_ProvidesHoroscopeActivityPresenterFactory(module, appDataProvider);
  }

  /**
   * Applies the same null check as get() without needing a factory instance, so a caller holding a
   * module and an AppData can get the presenter directly.
   */
  public static HoroscopeActivityPresenter providesHoroscopeActivityPresenter(HoroscopeActivityModule instance, AppData appData) {
    return Preconditions.checkNotNullFromProvides(instance.providesHoroscopeActivityPresenter(appData));
  }
}
