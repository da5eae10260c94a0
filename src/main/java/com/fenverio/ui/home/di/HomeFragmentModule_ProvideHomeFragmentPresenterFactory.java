/*
 * Supplies HomeFragmentPresenter by passing an AppData from the held provider to the module's
 * provideHomeFragmentPresenter. The result goes through a null check before it is returned.
 */
package com.fenverio.ui.home.di;

import com.fenverio.data.AppData;
import com.fenverio.ui.home.HomeFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeFragmentModule_ProvideHomeFragmentPresenterFactory
    implements Factory<HomeFragmentPresenter> {
  private final HomeFragmentModule module;

  private final Provider<AppData> appDataProvider;

  public HomeFragmentModule_ProvideHomeFragmentPresenterFactory(
      HomeFragmentModule module, Provider<AppData> appDataProvider) {
    this.module = module;
    this.appDataProvider = appDataProvider;
  }

  @Override
  public HomeFragmentPresenter get() {
    // AppData is fetched on each get() before the module is invoked.
    return provideHomeFragmentPresenter(module, appDataProvider.get());
  }

  public static HomeFragmentModule_ProvideHomeFragmentPresenterFactory create(
      HomeFragmentModule module, Provider<AppData> appDataProvider) {
    return new HomeFragmentModule_ProvideHomeFragmentPresenterFactory(module, appDataProvider);
  }

  public static HomeFragmentPresenter provideHomeFragmentPresenter(
      HomeFragmentModule instance, AppData appData) {
    // A null returned by the module fails here with NullPointerException, close to its source.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeFragmentPresenter(appData));
  }
}
