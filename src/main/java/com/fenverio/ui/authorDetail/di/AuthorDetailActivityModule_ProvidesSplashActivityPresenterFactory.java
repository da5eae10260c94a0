package com.fenverio.ui.authorDetail.di;

import com.fenverio.data.AppData;
import com.fenverio.ui.authorDetail.AuthorDetailActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds an AuthorDetailActivityPresenter through the module's providesSplashActivityPresenter
 * method, resolving AppData fresh on each get().
 */
public final class AuthorDetailActivityModule_ProvidesSplashActivityPresenterFactory implements Factory<AuthorDetailActivityPresenter> {
  private final AuthorDetailActivityModule module;

  private final Provider<AppData> appDataProvider;

  public AuthorDetailActivityModule_ProvidesSplashActivityPresenterFactory(
      AuthorDetailActivityModule module, Provider<AppData> appDataProvider) {
    this.module = module;
    this.appDataProvider = appDataProvider;
  }

  @Override
  public AuthorDetailActivityPresenter get() {
    // AppData is fetched from its provider on every call, not stored in this factory.
    return providesSplashActivityPresenter(module, appDataProvider.get());
  }

  public static AuthorDetailActivityModule_ProvidesSplashActivityPresenterFactory create(
      AuthorDetailActivityModule module, Provider<AppData> appDataProvider) {
    return new AuthorDetailActivityModule_ProvidesSplashActivityPresenterFactory(module, appDataProvider);
  }

  /**
   * Fails with a NullPointerException if the module method returns null, so that method must never
   * return null.
   */
  public static AuthorDetailActivityPresenter providesSplashActivityPresenter(
      AuthorDetailActivityModule instance, AppData appData) {
    return Preconditions.checkNotNullFromProvides(instance.providesSplashActivityPresenter(appData));
  }
}
