package com.fenverio.ui.auth.forgotPassword.di;

import com.fenverio.data.AppData;
import com.fenverio.ui.auth.forgotPassword.ForgotPasswordActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ForgotPasswordActivityPresenter through the module's providesLoginActivityPresenter
 * method.
 */
public final class ForgotPasswordActivityModule_ProvidesLoginActivityPresenterFactory
    implements Factory<ForgotPasswordActivityPresenter> {
  private final ForgotPasswordActivityModule module;

  private final Provider<AppData> appDataProvider;

  public ForgotPasswordActivityModule_ProvidesLoginActivityPresenterFactory(
      ForgotPasswordActivityModule module, Provider<AppData> appDataProvider) {
    this.module = module;
    this.appDataProvider = appDataProvider;
  }

  @Override
  public ForgotPasswordActivityPresenter get() {
    // AppData is fetched on each get(), so repeated calls can yield distinct presenters.
    return providesLoginActivityPresenter(module, appDataProvider.get());
  }

  public static ForgotPasswordActivityModule_ProvidesLoginActivityPresenterFactory create(
      ForgotPasswordActivityModule module, Provider<AppData> appDataProvider) {
    return new ForgotPasswordActivityModule_ProvidesLoginActivityPresenterFactory(module, appDataProvider);
  }

  public static ForgotPasswordActivityPresenter providesLoginActivityPresenter(
      ForgotPasswordActivityModule instance, AppData appData) {
    // A null result from the module throws NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesLoginActivityPresenter(appData));
  }
}
