/*
 * Dagger factory that turns the module's presenter method into a Provider. get() first asks
 * appDataProvider for AppData, then hands the module and that AppData to the static helper, which
 * calls the module method. The create method and the public constructor build identical factories.
 */
package com.fenverio.ui.authorDetail.di;

import com.fenverio.data.AppData;
import com.fenverio.ui.authorDetail.AuthorDetailActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds an AuthorDetailActivityPresenter through the module's providesAuthorDetailActivityPresenter
 * method, resolving AppData fresh on each get().
 */
public final class AuthorDetailActivityModule_ProvidesAuthorDetailActivityPresenterFactory implements Factory<AuthorDetailActivityPresenter> {
  private final AuthorDetailActivityModule module;

  private final Provider<AppData> appDataProvider;

  public AuthorDetailActivityModule_ProvidesAuthorDetailActivityPresenterFactory(
      AuthorDetailActivityModule module, Provider<AppData> appDataProvider) {
    this.module = module;
    this.appDataProvider = appDataProvider;
  }

  @Override
  public AuthorDetailActivityPresenter get() {
    // Nothing is cached here, so whether each get() yields a new presenter depends only on what
    // the module method returns.
    return providesAuthorDetailActivityPresenter(module, appDataProvider.get());
  }

  public static AuthorDetailActivityModule_ProvidesAuthorDetailActivityPresenterFactory create(
      AuthorDetailActivityModule module, Provider<AppData> appDataProvider) {
    return new AuthorDetailActivityModule_ProvidesAuthorDetailActivityPresenterFactory(module, appDataProvider);
  }

  public static AuthorDetailActivityPresenter providesAuthorDetailActivityPresenter(
      AuthorDetailActivityModule instance, AppData appData) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null presenter fails at this point and is never injected.
    return Preconditions.checkNotNullFromProvides(instance.providesAuthorDetailActivityPresenter(appData));
  }
}
