/*
 * Dagger factory that makes a LoginActivityPresenter by passing AppData, fetched from its provider
 * on each get(), to the module's providesLoginActivityPresenter method. The module and provider
 * are fixed at construction. The static helper lets callers run the same path without a factory
 * instance.
 */
package com.fenverio.ui.auth.login.di;

import com.fenverio.data.AppData;
import com.fenverio.ui.auth.login.LoginActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginActivityModule_ProvidesLoginActivityPresenterFactory
    implements Factory<LoginActivityPresenter> {
  private final LoginActivityModule module;

  private final Provider<AppData> appDataProvider;

  public LoginActivityModule_ProvidesLoginActivityPresenterFactory(
      LoginActivityModule module, Provider<AppData> appDataProvider) {
    this.module = module;
    this.appDataProvider = appDataProvider;
  }

  @Override
  public LoginActivityPresenter get() {
    return providesLoginActivityPresenter(module, appDataProvider.get());
  }

  public static LoginActivityModule_ProvidesLoginActivityPresenterFactory create(
      LoginActivityModule module, Provider<AppData> appDataProvider) {
    return new LoginActivityModule_ProvidesLoginActivityPresenterFactory(module, appDataProvider);
  }

  public static LoginActivityPresenter providesLoginActivityPresenter(
      LoginActivityModule instance, AppData appData) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesLoginActivityPresenter(appData));
  }
}
