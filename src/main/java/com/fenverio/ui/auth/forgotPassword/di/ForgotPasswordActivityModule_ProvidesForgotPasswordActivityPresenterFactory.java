/*
 * Dagger factory that creates a ForgotPasswordActivityPresenter from a module and an AppData
 * provider, both fixed at construction. Each get() pulls AppData from the provider and delegates
 * to the static providesForgotPasswordActivityPresenter, which callers can use without a factory
 * instance.
 */
package com.fenverio.ui.auth.forgotPassword.di;

import com.fenverio.data.AppData;
import com.fenverio.ui.auth.forgotPassword.ForgotPasswordActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ForgotPasswordActivityPresenter through the module's providesForgotPasswordActivityPresenter
 * method.
 */
public final class ForgotPasswordActivityModule_ProvidesForgotPasswordActivityPresenterFactory
    implements Factory<ForgotPasswordActivityPresenter> {
  private final ForgotPasswordActivityModule module;

  private final Provider<AppData> appDataProvider;

  public ForgotPasswordActivityModule_ProvidesForgotPasswordActivityPresenterFactory(
      ForgotPasswordActivityModule module, Provider<AppData> appDataProvider) {
    this.module = module;
    this.appDataProvider = appDataProvider;
  }

  @Override
  public ForgotPasswordActivityPresenter get() {
    return providesForgotPasswordActivityPresenter(module, appDataProvider.get());
  }

  public static ForgotPasswordActivityModule_ProvidesForgotPasswordActivityPresenterFactory create(
      ForgotPasswordActivityModule module, Provider<AppData> appDataProvider) {
    return new ForgotPasswordActivityModule_ProvidesForgotPasswordActivityPresenterFactory(module, appDataProvider);
  }

  public static ForgotPasswordActivityPresenter providesForgotPasswordActivityPresenter(
      ForgotPasswordActivityModule instance, AppData appData) {
    // checkNotNullFromProvides throws if the module method returns null, so a null presenter never
    // leaves this factory.
    return Preconditions.checkNotNullFromProvides(instance.providesForgotPasswordActivityPresenter(appData));
  }
}
