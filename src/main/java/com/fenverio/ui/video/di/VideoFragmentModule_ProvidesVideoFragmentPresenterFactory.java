/*
 * Builds VideoFragmentPresenter instances: the factory holds a VideoFragmentModule and an AppData
 * provider; get() resolves AppData and passes both to the static providesVideoFragmentPresenter,
 * which calls the module and null-checks its result.
 */
package com.fenverio.ui.video.di;

import com.fenverio.data.AppData;
import com.fenverio.ui.video.VideoFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoFragmentModule_ProvidesVideoFragmentPresenterFactory implements Factory<VideoFragmentPresenter> {
  private final VideoFragmentModule module;

  private final Provider<AppData> appDataProvider;

  public VideoFragmentModule_ProvidesVideoFragmentPresenterFactory(
      VideoFragmentModule module, Provider<AppData> appDataProvider) {
    this.module = module;
    this.appDataProvider = appDataProvider;
  }

  @Override
  public VideoFragmentPresenter get() {
    // AppData is fetched on every call; this class keeps no presenter between calls.
    return providesVideoFragmentPresenter(module, appDataProvider.get());
  }

  public static VideoFragmentModule_ProvidesVideoFragmentPresenterFactory create(
      VideoFragmentModule module, Provider<AppData> appDataProvider) {
    return new VideoFragmentModule_ProvidesVideoFragmentPresenterFactory(module, appDataProvider);
  }

  public static VideoFragmentPresenter providesVideoFragmentPresenter(
      VideoFragmentModule module, AppData appData) {
    // Throws NullPointerException if the module's method returns null.
    return Preconditions.checkNotNullFromProvides(module.providesVideoFragmentPresenter(appData));
  }
}
