package com.fenverio.ui.categoryFollow.di;

import com.fenverio.data.AppData;
import com.fenverio.ui.categoryFollow.CategoryFollowActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a CategoryFollowActivityPresenter through the module's providesOpinionActivityPresenter
 * method, resolving AppData on each get().
 */
public final class CategoryFollowActivityModule_ProvidesOpinionActivityPresenterFactory implements Factory<CategoryFollowActivityPresenter> {
  private final CategoryFollowActivityModule module;

  private final Provider<AppData> appDataProvider;

  public CategoryFollowActivityModule_ProvidesOpinionActivityPresenterFactory(
      CategoryFollowActivityModule module, Provider<AppData> appDataProvider) {
    this.module = module;
    this.appDataProvider = appDataProvider;
  }

  @Override
  public CategoryFollowActivityPresenter get() {
    // The presenter comes from the module method, so changing that method changes both category
    // screens.
    return providesOpinionActivityPresenter(module, appDataProvider.get());
  }

  public static CategoryFollowActivityModule_ProvidesOpinionActivityPresenterFactory create(
      CategoryFollowActivityModule module, Provider<AppData> appDataProvider) {
    return new CategoryFollowActivityModule_ProvidesOpinionActivityPresenterFactory(module, appDataProvider);
  }

  /**
   * Fails with a NullPointerException if the module method returns null, so that method must never
   * return null.
   */
  public static CategoryFollowActivityPresenter providesOpinionActivityPresenter(
      CategoryFollowActivityModule instance, AppData appData) {
    return Preconditions.checkNotNullFromProvides(instance.providesOpinionActivityPresenter(appData));
  }
}
