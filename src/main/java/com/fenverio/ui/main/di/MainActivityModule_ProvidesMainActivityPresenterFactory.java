/*
 * Supplies a MainActivityPresenter by resolving AppData from its provider and passing it to
 * MainActivityModule.providesMainActivityPresenter. get delegates to the static
 * providesMainActivityPresenter, so both paths share the same null check.
 */
package com.fenverio.ui.main.di;

import com.fenverio.data.AppData;
import com.fenverio.ui.main.MainActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvidesMainActivityPresenterFactory
    implements Factory<MainActivityPresenter> {
  private final MainActivityModule module;

  private final Provider<AppData> appDataProvider;

  public MainActivityModule_ProvidesMainActivityPresenterFactory(
      MainActivityModule module, Provider<AppData> appDataProvider) {
    this.module = module;
    this.appDataProvider = appDataProvider;
  }

  @Override
  public MainActivityPresenter get() {
    // AppData is fetched anew on each get call, before the module method runs.
    return providesMainActivityPresenter(module, appDataProvider.get());
  }

  public static MainActivityModule_ProvidesMainActivityPresenterFactory create(
      MainActivityModule module, Provider<AppData> appDataProvider) {
    return new MainActivityModule_ProvidesMainActivityPresenterFactory(module, appDataProvider);
  }

  public static MainActivityPresenter providesMainActivityPresenter(
      MainActivityModule instance, AppData appData) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null presenter is never returned from here.
    return Preconditions.checkNotNullFromProvides(instance.providesMainActivityPresenter(appData));
  }
}
