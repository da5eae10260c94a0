/*
 * Assigns MainActivity's mainActivityPresenter field from a Provider of MainActivityPresenter.
 * injectMembers fetches a value and passes it to the static injectMainActivityPresenter, which
 * callers that already hold a presenter can also use directly.
 */
package com.fenverio.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainActivityPresenter> mainActivityPresenterProvider;

  public MainActivity_MembersInjector(Provider<MainActivityPresenter> mainActivityPresenterProvider) {
    this.mainActivityPresenterProvider = mainActivityPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainActivityPresenter> mainActivityPresenterProvider) {
    return new MainActivity_MembersInjector(mainActivityPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectMainActivityPresenter(instance, mainActivityPresenterProvider.get());
  }

  public static void injectMainActivityPresenter(
      MainActivity instance, MainActivityPresenter mainActivityPresenter) {
    // This direct field write relies on the field being reachable from this package; an earlier
    // value is overwritten and a null argument is stored as given.
    instance.mainActivityPresenter = mainActivityPresenter;
  }
}
