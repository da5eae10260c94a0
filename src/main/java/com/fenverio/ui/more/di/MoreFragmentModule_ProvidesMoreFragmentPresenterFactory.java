/*
 * Builds a MoreFragmentPresenter by reading AppData from a provider and calling
 * MoreFragmentModule.providesMoreFragmentPresenter with it. Unlike the MainActivity factory, get
 * makes the module call and null check inline instead of calling the static method, so a change to
 * one path has to be mirrored in the other.
 */
package com.fenverio.ui.more.di;

import com.fenverio.data.AppData;
import com.fenverio.ui.more.MoreFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoreFragmentModule_ProvidesMoreFragmentPresenterFactory implements Factory<MoreFragmentPresenter> {
  private final MoreFragmentModule module;

  private final Provider<AppData> appDataProvider;

  public MoreFragmentModule_ProvidesMoreFragmentPresenterFactory(MoreFragmentModule module, Provider<AppData> appDataProvider) {
    this.module = module;
    this.appDataProvider = appDataProvider;
  }

  @Override
  public MoreFragmentPresenter get() {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException instead
    // of returning.
    return Preconditions.checkNotNullFromProvides(module.providesMoreFragmentPresenter(appDataProvider.get()));
  }

  public static MoreFragmentModule_ProvidesMoreFragmentPresenterFactory create(MoreFragmentModule module, Provider<AppData> appDataProvider) {
    return new MoreFragmentModule_ProvidesMoreFragmentPresenterFactory(module, appDataProvider);
  }

  public static MoreFragmentPresenter providesMoreFragmentPresenter(MoreFragmentModule instance, AppData appData) {
    return Preconditions.checkNotNullFromProvides(instance.providesMoreFragmentPresenter(appData));
  }
}
