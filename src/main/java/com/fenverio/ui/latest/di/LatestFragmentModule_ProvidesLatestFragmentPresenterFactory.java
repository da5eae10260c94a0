/*
 * Wraps the module's LatestFragmentPresenter method as a Dagger Factory, resolving AppData through
 * its Provider on each get() rather than when the factory is built.
 */
package com.fenverio.ui.latest.di;

import com.fenverio.data.AppData;
import com.fenverio.ui.latest.LatestFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LatestFragmentModule_ProvidesLatestFragmentPresenterFactory implements Factory<LatestFragmentPresenter> {
  private final LatestFragmentModule module;

  private final Provider<AppData> appDataProvider;

  public LatestFragmentModule_ProvidesLatestFragmentPresenterFactory(LatestFragmentModule module, Provider<AppData> appDataProvider) {
    this.module = module;
    this.appDataProvider = appDataProvider;
  }

  @Override
  public LatestFragmentPresenter get() {
    // Each call reads appDataProvider again and invokes the module again. Whether two calls share
    // a presenter is decided by the module or by whatever holds this factory, not by this line. A
    // null from the module raises an exception here.
    return Preconditions.checkNotNullFromProvides(module.providesLatestFragmentPresenter(appDataProvider.get()));
  }

  public static LatestFragmentModule_ProvidesLatestFragmentPresenterFactory create(LatestFragmentModule module, Provider<AppData> appDataProvider) {
    return new LatestFragmentModule_ProvidesLatestFragmentPresenterFactory(module, appDataProvider);
  }

  public static LatestFragmentPresenter providesLatestFragmentPresenter(LatestFragmentModule instance, AppData appData) {
    return Preconditions.checkNotNullFromProvides(instance.providesLatestFragmentPresenter(appData));
  }
}
