/*
 * Dagger factory that exposes the module's CategoryFollowActivityPresenter method as a Provider.
 * The factory keeps the module and an AppData provider; get() resolves AppData first and then runs
 * the static helper with both. The create method and the public constructor build identical
 * factories, and neither one resolves AppData until get() is called.
 */
package com.fenverio.ui.categoryFollow.di;

import com.fenverio.data.AppData;
import com.fenverio.ui.categoryFollow.CategoryFollowActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a CategoryFollowActivityPresenter through the module's providesCategoryFollowActivityPresenter
 * method, resolving AppData on each get().
 */
public final class CategoryFollowActivityModule_ProvidesCategoryFollowActivityPresenterFactory implements Factory<CategoryFollowActivityPresenter> {
  private final CategoryFollowActivityModule module;

  private final Provider<AppData> appDataProvider;

  public CategoryFollowActivityModule_ProvidesCategoryFollowActivityPresenterFactory(
      CategoryFollowActivityModule module, Provider<AppData> appDataProvider) {
    this.module = module;
    this.appDataProvider = appDataProvider;
  }

  @Override
  public CategoryFollowActivityPresenter get() {
    // No caching happens here, so repeated get() calls return whatever the module method yields
    // for each call.
    return providesCategoryFollowActivityPresenter(module, appDataProvider.get());
  }

  public static CategoryFollowActivityModule_ProvidesCategoryFollowActivityPresenterFactory create(
      CategoryFollowActivityModule module, Provider<AppData> appDataProvider) {
    return new CategoryFollowActivityModule_ProvidesCategoryFollowActivityPresenterFactory(module, appDataProvider);
  }

  public static CategoryFollowActivityPresenter providesCategoryFollowActivityPresenter(
      CategoryFollowActivityModule instance, AppData appData) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null presenter is stopped here before it reaches injection.
    return Preconditions.checkNotNullFromProvides(instance.providesCategoryFollowActivityPresenter(appData));
  }
}
