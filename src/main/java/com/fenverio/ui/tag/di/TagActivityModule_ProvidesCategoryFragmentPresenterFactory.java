package com.fenverio.ui.tag.di;

import com.fenverio.data.AppData;
import com.fenverio.ui.tag.TagActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies TagActivityPresenter through the module's providesCategoryFragmentPresenter, with
 * AppData from the given provider.
 */
public final class TagActivityModule_ProvidesCategoryFragmentPresenterFactory implements Factory<TagActivityPresenter> {
  private final TagActivityModule module;

  private final Provider<AppData> appDataProvider;

  public TagActivityModule_ProvidesCategoryFragmentPresenterFactory(
      TagActivityModule module, Provider<AppData> appDataProvider) {
    this.module = module;
    this.appDataProvider = appDataProvider;
  }

  @Override
  public TagActivityPresenter get() {
    // AppData is fetched and the module method called on every get(), so nothing is cached here.
    return providesCategoryFragmentPresenter(module, appDataProvider.get());
  }

  public static TagActivityModule_ProvidesCategoryFragmentPresenterFactory create(
      TagActivityModule module, Provider<AppData> appDataProvider) {
    return new TagActivityModule_ProvidesCategoryFragmentPresenterFactory(module, appDataProvider);
  }

  public static TagActivityPresenter providesCategoryFragmentPresenter(
      TagActivityModule module, AppData appData) {
    // A null return from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.providesCategoryFragmentPresenter(appData));
  }
}
