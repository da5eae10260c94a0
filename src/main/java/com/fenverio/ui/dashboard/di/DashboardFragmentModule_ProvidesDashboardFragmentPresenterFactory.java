/*
 * Supplies DashboardFragmentPresenter to the dependency graph. get() resolves an AppData from the
 * held provider and hands it to the static providesDashboardFragmentPresenter. That method calls
 * the module's provider method and passes its result through a null check.
 */
package com.fenverio.ui.dashboard.di;

import com.fenverio.data.AppData;
import com.fenverio.ui.dashboard.DashboardFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardFragmentModule_ProvidesDashboardFragmentPresenterFactory
    implements Factory<DashboardFragmentPresenter> {
  private final DashboardFragmentModule module;

  /**
   * Queried once per get(), before the module method runs, so each new presenter receives whatever
   * AppData the provider returns at that moment.
   */
  private final Provider<AppData> appDataProvider;

  public DashboardFragmentModule_ProvidesDashboardFragmentPresenterFactory(
      DashboardFragmentModule module, Provider<AppData> appDataProvider) {
    this.module = module;
    this.appDataProvider = appDataProvider;
  }

  @Override
  public DashboardFragmentPresenter get() {
    return providesDashboardFragmentPresenter(module, appDataProvider.get());
  }

  public static DashboardFragmentModule_ProvidesDashboardFragmentPresenterFactory create(
      DashboardFragmentModule module, Provider<AppData> appDataProvider) {
    return new DashboardFragmentModule_ProvidesDashboardFragmentPresenterFactory(
        module, appDataProvider);
  }

  public static DashboardFragmentPresenter providesDashboardFragmentPresenter(
      DashboardFragmentModule instance, AppData appData) {
    // A null result from the module throws NullPointerException here rather than reaching the
    // fragment later.
    return Preconditions.checkNotNullFromProvides(
        instance.providesDashboardFragmentPresenter(appData));
  }
}
