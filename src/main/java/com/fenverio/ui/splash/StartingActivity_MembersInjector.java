/*
 * Supplies a StartingActivity with its presenter. injectMembers takes a SplashActivityPresenter
 * from the stored provider and passes it to injectSplashActivityPresenter, which writes the
 * activity's field.
 */
package com.fenverio.ui.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartingActivity_MembersInjector implements MembersInjector<StartingActivity> {
  private final Provider<SplashActivityPresenter> splashActivityPresenterProvider;

  public StartingActivity_MembersInjector(
      Provider<SplashActivityPresenter> splashActivityPresenterProvider) {
    this.splashActivityPresenterProvider = splashActivityPresenterProvider;
  }

  public static MembersInjector<StartingActivity> create(
      Provider<SplashActivityPresenter> splashActivityPresenterProvider) {
    return new StartingActivity_MembersInjector(splashActivityPresenterProvider);
  }

  @Override
  public void injectMembers(StartingActivity instance) {
    // Each call asks the provider again, so whether repeated injections share one presenter
    // depends on the provider given to the constructor.
    injectSplashActivityPresenter(instance, splashActivityPresenterProvider.get());
  }

  public static void injectSplashActivityPresenter(StartingActivity instance,
      SplashActivityPresenter splashActivityPresenter) {
    instance.splashActivityPresenter = splashActivityPresenter;
  }
}
