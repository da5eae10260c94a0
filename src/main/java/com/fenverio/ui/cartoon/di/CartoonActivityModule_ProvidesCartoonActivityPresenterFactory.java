/*
 * Dagger factory for CartoonActivityPresenter. It stores the module and an AppData provider, and
 * each get() resolves AppData and then calls the static helper. That helper delegates to the
 * module's provides method and rejects a null result.
 */
package com.fenverio.ui.cartoon.di;

import com.fenverio.data.AppData;
import com.fenverio.ui.cartoon.CartoonActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartoonActivityModule_ProvidesCartoonActivityPresenterFactory implements Factory<CartoonActivityPresenter> {
  private final CartoonActivityModule module;

  private final Provider<AppData> appDataProvider;

  public CartoonActivityModule_ProvidesCartoonActivityPresenterFactory(
      CartoonActivityModule module, Provider<AppData> appDataProvider) {
    this.module = module;
    this.appDataProvider = appDataProvider;
  }

  @Override
  public CartoonActivityPresenter get() {
    return providesCartoonActivityPresenter(module, appDataProvider.get());
  }

  public static CartoonActivityModule_ProvidesCartoonActivityPresenterFactory create(
      CartoonActivityModule module, Provider<AppData> appDataProvider) {
    return new CartoonActivityModule_ProvidesCartoonActivityPresenterFactory(module, appDataProvider);
  }

  public static CartoonActivityPresenter providesCartoonActivityPresenter(
      CartoonActivityModule instance, AppData appData) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of returning, so callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesCartoonActivityPresenter(appData));
  }
}
