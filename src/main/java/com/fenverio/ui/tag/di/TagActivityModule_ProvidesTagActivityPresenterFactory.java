/*
 * Produces TagActivityPresenter on demand: get() resolves AppData through appDataProvider and
 * forwards it with the stored module to the static providesTagActivityPresenter; callers already
 * holding an AppData can use that static method directly.
 */
package com.fenverio.ui.tag.di;

import com.fenverio.data.AppData;
import com.fenverio.ui.tag.TagActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies TagActivityPresenter through the module's providesTagActivityPresenter, with
 * AppData from the given provider.
 */
public final class TagActivityModule_ProvidesTagActivityPresenterFactory implements Factory<TagActivityPresenter> {
  private final TagActivityModule module;

  private final Provider<AppData> appDataProvider;

  public TagActivityModule_ProvidesTagActivityPresenterFactory(
      TagActivityModule module, Provider<AppData> appDataProvider) {
    this.module = module;
    this.appDataProvider = appDataProvider;
  }

  @Override
  public TagActivityPresenter get() {
    // Each call requests AppData anew and returns whatever the module builds, with no caching
    // here.
    return providesTagActivityPresenter(module, appDataProvider.get());
  }

  public static TagActivityModule_ProvidesTagActivityPresenterFactory create(
      TagActivityModule module, Provider<AppData> appDataProvider) {
    return new TagActivityModule_ProvidesTagActivityPresenterFactory(module, appDataProvider);
  }

  public static TagActivityPresenter providesTagActivityPresenter(
      TagActivityModule module, AppData appData) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.providesTagActivityPresenter(appData));
  }
}
