/*
 * Supplies an OpinionActivityPresenter by asking an OpinionActivityModule to build one from
 * AppData. get() obtains AppData from its provider and hands it, with the module, to the static
 * providesOpinionActivityPresenter, which makes the call and checks the result; create is the
 * static way to build the factory.
 */
package com.fenverio.ui.opinion.di;

import com.fenverio.data.AppData;
import com.fenverio.ui.opinion.OpinionActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OpinionActivityModule_ProvidesOpinionActivityPresenterFactory
    implements Factory<OpinionActivityPresenter> {
  private final OpinionActivityModule module;

  private final Provider<AppData> appDataProvider;

  public OpinionActivityModule_ProvidesOpinionActivityPresenterFactory(
      OpinionActivityModule module, Provider<AppData> appDataProvider) {
    this.module = module;
    this.appDataProvider = appDataProvider;
  }

  @Override
  public OpinionActivityPresenter get() {
    return providesOpinionActivityPresenter(module, appDataProvider.get());
  }

  public static OpinionActivityModule_ProvidesOpinionActivityPresenterFactory create(
      OpinionActivityModule module, Provider<AppData> appDataProvider) {
    return new OpinionActivityModule_ProvidesOpinionActivityPresenterFactory(module, appDataProvider);
  }

  public static OpinionActivityPresenter providesOpinionActivityPresenter(
      OpinionActivityModule instance, AppData appData) {
    // A null presenter from the module raises a NullPointerException here, so this factory never
    // hands out null.
    return Preconditions.checkNotNullFromProvides(instance.providesOpinionActivityPresenter(appData));
  }
}
