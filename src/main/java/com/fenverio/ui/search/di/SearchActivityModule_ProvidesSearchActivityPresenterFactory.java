/*
 * Resolves a SearchActivityPresenter per request: get() first obtains AppData from
 * appDataProvider, then calls the static providesSearchActivityPresenter with the stored module;
 * create and the static provider method allow wiring or building without going through get().
 */
package com.fenverio.ui.search.di;

import com.fenverio.data.AppData;
import com.fenverio.ui.search.SearchActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SearchActivityPresenter through the module's providesSearchActivityPresenter, with
 * AppData from the given provider.
 */
public final class SearchActivityModule_ProvidesSearchActivityPresenterFactory implements Factory<SearchActivityPresenter> {
  private final SearchActivityModule module;

  private final Provider<AppData> appDataProvider;

  public SearchActivityModule_ProvidesSearchActivityPresenterFactory(
      SearchActivityModule module, Provider<AppData> appDataProvider) {
    this.module = module;
    this.appDataProvider = appDataProvider;
  }

  @Override
  public SearchActivityPresenter get() {
    // AppData is requested on every get() and nothing is cached here, so any scoping is up to the
    // provider and the module.
    return providesSearchActivityPresenter(module, appDataProvider.get());
  }

  public static SearchActivityModule_ProvidesSearchActivityPresenterFactory create(
      SearchActivityModule module, Provider<AppData> appDataProvider) {
    return new SearchActivityModule_ProvidesSearchActivityPresenterFactory(module, appDataProvider);
  }

  public static SearchActivityPresenter providesSearchActivityPresenter(
      SearchActivityModule module, AppData appData) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providesSearchActivityPresenter(appData));
  }
}
