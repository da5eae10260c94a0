/*
 * Creates SplashActivityPresenter objects for injection: each get() takes AppData from the held
 * provider and passes it, with the held SplashActivityModule, to the static
 * providesSplashActivityPresenter, whose module call is null-checked.
 */
package com.fenverio.ui.splash.di;

import com.fenverio.data.AppData;
import com.fenverio.ui.splash.SplashActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashActivityModule_ProvidesSplashActivityPresenterFactory implements Factory<SplashActivityPresenter> {
  private final SplashActivityModule module;

  private final Provider<AppData> appDataProvider;

  public SplashActivityModule_ProvidesSplashActivityPresenterFactory(
      SplashActivityModule module, Provider<AppData> appDataProvider) {
    this.module = module;
    this.appDataProvider = appDataProvider;
  }

  @Override
  public SplashActivityPresenter get() {
    // Nothing is kept between calls: the provider is consulted and the module invoked every time.
    return providesSplashActivityPresenter(module, appDataProvider.get());
  }

  public static SplashActivityModule_ProvidesSplashActivityPresenterFactory create(
      SplashActivityModule module, Provider<AppData> appDataProvider) {
    return new SplashActivityModule_ProvidesSplashActivityPresenterFactory(module, appDataProvider);
  }

  public static SplashActivityPresenter providesSplashActivityPresenter(
      SplashActivityModule module, AppData appData) {
    // checkNotNullFromProvides throws NullPointerException on a null module result rather than
    // passing it on.
    return Preconditions.checkNotNullFromProvides(module.providesSplashActivityPresenter(appData));
  }
}
