/*
 * Supplies ForYouFragmentPresenter by feeding an AppData from the held provider into the module's
 * providesForYouFragmentPresenter. The static method also lets callers that already hold a module
 * and an AppData build a presenter without a factory object.
 */
package com.fenverio.ui.forYou.di;

import com.fenverio.data.AppData;
import com.fenverio.ui.forYou.ForYouFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForYouFragmentModule_ProvidesForYouFragmentPresenterFactory
    implements Factory<ForYouFragmentPresenter> {
  private final ForYouFragmentModule module;

  private final Provider<AppData> appDataProvider;

  public ForYouFragmentModule_ProvidesForYouFragmentPresenterFactory(
      ForYouFragmentModule module, Provider<AppData> appDataProvider) {
    this.module = module;
    this.appDataProvider = appDataProvider;
  }

  @Override
  public ForYouFragmentPresenter get() {
    // AppData is resolved first on every get(). The module method then builds the presenter from
    // it.
    return providesForYouFragmentPresenter(module, appDataProvider.get());
  }

  public static ForYouFragmentModule_ProvidesForYouFragmentPresenterFactory create(
      ForYouFragmentModule module, Provider<AppData> appDataProvider) {
    return new ForYouFragmentModule_ProvidesForYouFragmentPresenterFactory(module, appDataProvider);
  }

  public static ForYouFragmentPresenter providesForYouFragmentPresenter(
      ForYouFragmentModule instance, AppData appData) {
    // checkNotNullFromProvides turns a null module result into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesForYouFragmentPresenter(appData));
  }
}
