/*
 * Produces a CategoryFragmentPresenter by getting AppData from its provider and passing it to
 * CategoryFragmentModule.providesCategoryFragmentPresenter. The module instance is held for the
 * factory's lifetime, so every get call reaches the same module object, while AppData is requested
 * anew each time.
 */
package com.fenverio.ui.navCategory.di;

import com.fenverio.data.AppData;
import com.fenverio.ui.navCategory.CategoryFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryFragmentModule_ProvidesCategoryFragmentPresenterFactory implements Factory<CategoryFragmentPresenter> {
  private final CategoryFragmentModule module;

  private final Provider<AppData> appDataProvider;

  public CategoryFragmentModule_ProvidesCategoryFragmentPresenterFactory(CategoryFragmentModule module, Provider<AppData> appDataProvider) {
    this.module = module;
    this.appDataProvider = appDataProvider;
  }

  @Override
  public CategoryFragmentPresenter get() {
    // get repeats the static method's logic inline rather than calling it. Both paths apply
    // checkNotNullFromProvides, which throws a NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(module.providesCategoryFragmentPresenter(appDataProvider.get()));
  }

  public static CategoryFragmentModule_ProvidesCategoryFragmentPresenterFactory create(CategoryFragmentModule module, Provider<AppData> appDataProvider) {
    return new CategoryFragmentModule_ProvidesCategoryFragmentPresenterFactory(module, appDataProvider);
  }

  public static CategoryFragmentPresenter providesCategoryFragmentPresenter(CategoryFragmentModule instance, AppData appData) {
    // Callers that already hold a module and an AppData can obtain a presenter here without
    // building a factory.
    return Preconditions.checkNotNullFromProvides(instance.providesCategoryFragmentPresenter(appData));
  }
}
