/*
 * Builds a PayWallWebViewActivityPresenter by calling a PayWallWebViewActivityModule method with
 * AppData. get() resolves AppData from its provider on each call and routes it, with the module,
 * through the static providesPayWallWebViewActivityPresenter. That static method performs the
 * module call and the null check, and create is the static entry point for making the factory.
 */
package com.fenverio.ui.paywall.di;

import com.fenverio.data.AppData;
import com.fenverio.ui.paywall.PayWallWebViewActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PayWallWebViewActivityModule_ProvidesPayWallWebViewActivityPresenterFactory
    implements Factory<PayWallWebViewActivityPresenter> {
  private final PayWallWebViewActivityModule module;

  private final Provider<AppData> appDataProvider;

  public PayWallWebViewActivityModule_ProvidesPayWallWebViewActivityPresenterFactory(
      PayWallWebViewActivityModule module, Provider<AppData> appDataProvider) {
    this.module = module;
    this.appDataProvider = appDataProvider;
  }

  @Override
  public PayWallWebViewActivityPresenter get() {
    // Each get() resolves AppData and calls the module afresh, so whether a new presenter results
    // depends on the module method and any scoping around this factory.
    return providesPayWallWebViewActivityPresenter(module, appDataProvider.get());
  }

  public static PayWallWebViewActivityModule_ProvidesPayWallWebViewActivityPresenterFactory create(
      PayWallWebViewActivityModule module, Provider<AppData> appDataProvider) {
    return new PayWallWebViewActivityModule_ProvidesPayWallWebViewActivityPresenterFactory(
        module, appDataProvider);
  }

  public static PayWallWebViewActivityPresenter providesPayWallWebViewActivityPresenter(
      PayWallWebViewActivityModule instance, AppData appData) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so a
    // null presenter never leaves this method.
    return Preconditions.checkNotNullFromProvides(
        instance.providesPayWallWebViewActivityPresenter(appData));
  }
}
