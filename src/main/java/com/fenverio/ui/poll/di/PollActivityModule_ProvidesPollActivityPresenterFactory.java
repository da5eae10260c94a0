/*
 * Builds a PollActivityPresenter on request: get() pulls AppData from the stored provider and
 * passes it, with the stored module, to the static providesPollActivityPresenter, which calls the
 * module's method.
 */
package com.fenverio.ui.poll.di;

import com.fenverio.data.AppData;
import com.fenverio.ui.poll.PollActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PollActivityModule_ProvidesPollActivityPresenterFactory implements Factory<PollActivityPresenter> {
  private final PollActivityModule module;

  private final Provider<AppData> appDataProvider;

  public PollActivityModule_ProvidesPollActivityPresenterFactory(
      PollActivityModule module, Provider<AppData> appDataProvider) {
    this.module = module;
    this.appDataProvider = appDataProvider;
  }

  @Override
  public PollActivityPresenter get() {
    // Fetches AppData afresh on each call and caches no presenter, so any reuse of an instance
    // depends on the provider and the module.
    return providesPollActivityPresenter(module, appDataProvider.get());
  }

  public static PollActivityModule_ProvidesPollActivityPresenterFactory create(
      PollActivityModule module, Provider<AppData> appDataProvider) {
    return new PollActivityModule_ProvidesPollActivityPresenterFactory(module, appDataProvider);
  }

  public static PollActivityPresenter providesPollActivityPresenter(
      PollActivityModule module, AppData appData) {
    // Throws NullPointerException if the module returns null, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(module.providesPollActivityPresenter(appData));
  }
}
