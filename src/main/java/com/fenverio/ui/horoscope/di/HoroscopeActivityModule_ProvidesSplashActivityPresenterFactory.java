package com.fenverio.ui.horoscope.di;

import com.fenverio.data.AppData;
import com.fenverio.ui.horoscope.HoroscopeActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for HoroscopeActivityPresenter. No instance is kept here; every get() asks the module
 * for a new result.
 */
public final class HoroscopeActivityModule_ProvidesSplashActivityPresenterFactory implements Factory<HoroscopeActivityPresenter> {
  private final HoroscopeActivityModule module;

  private final Provider<AppData> appDataProvider;

  public HoroscopeActivityModule_ProvidesSplashActivityPresenterFactory(HoroscopeActivityModule module, Provider<AppData> appDataProvider) {
    this.module = module;
    this.appDataProvider = appDataProvider;
  }

  @Override
  public HoroscopeActivityPresenter get() {
    // AppData is resolved before the module runs. A null result from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesSplashActivityPresenter(appDataProvider.get()));
  }

  public static HoroscopeActivityModule_ProvidesSplashActivityPresenterFactory create(HoroscopeActivityModule module, Provider<AppData> appDataProvider) {
    return new HoroscopeActivityModule_ProvidesSplashActivityPresenterFactory(module, appDataProvider);
  }

  /**
   * Same contract as get(), with the module and AppData passed in by the caller.
   */
  public static HoroscopeActivityPresenter providesSplashActivityPresenter(HoroscopeActivityModule instance, AppData appData) {
    return Preconditions.checkNotNullFromProvides(instance.providesSplashActivityPresenter(appData));
  }
}
