/*
 * Dagger factory that builds a ChangePasswordActivityPresenter on demand from a module and an
 * AppData provider, both fixed at construction. Each get() fetches AppData from its provider and
 * routes through the static providesChangePasswordActivityPresenter, which callers can also use
 * without a factory instance.
 */
package com.fenverio.ui.auth.changePassword.di;

import com.fenverio.data.AppData;
import com.fenverio.ui.auth.changePassword.ChangePasswordActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ChangePasswordActivityPresenter by passing AppData to the module's
 * providesChangePasswordActivityPresenter method.
 */
public final class ChangePasswordActivityModule_ProvidesChangePasswordActivityPresenterFactory
    implements Factory<ChangePasswordActivityPresenter> {
  private final ChangePasswordActivityModule module;

  private final Provider<AppData> appDataProvider;

  public ChangePasswordActivityModule_ProvidesChangePasswordActivityPresenterFactory(
      ChangePasswordActivityModule module, Provider<AppData> appDataProvider) {
    this.module = module;
    this.appDataProvider = appDataProvider;
  }

  @Override
  public ChangePasswordActivityPresenter get() {
    return providesChangePasswordActivityPresenter(module, appDataProvider.get());
  }

  public static ChangePasswordActivityModule_ProvidesChangePasswordActivityPresenterFactory create(
      ChangePasswordActivityModule module, Provider<AppData> appDataProvider) {
    return new ChangePasswordActivityModule_ProvidesChangePasswordActivityPresenterFactory(module, appDataProvider);
  }

  public static ChangePasswordActivityPresenter providesChangePasswordActivityPresenter(
      ChangePasswordActivityModule instance, AppData appData) {
    // checkNotNullFromProvides throws if the module method returns null, so get() never hands back
    // a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesChangePasswordActivityPresenter(appData));
  }
}
