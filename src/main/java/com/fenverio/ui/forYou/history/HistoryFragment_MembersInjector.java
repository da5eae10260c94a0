/*
 * Fills HistoryFragment's presenter field with a ForYouFragmentPresenter taken from the held
 * provider. injectPresenter also accepts a presenter the caller already holds.
 */
package com.fenverio.ui.forYou.history;

import com.fenverio.ui.forYou.ForYouFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {
  private final Provider<ForYouFragmentPresenter> presenterProvider;

  public HistoryFragment_MembersInjector(Provider<ForYouFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HistoryFragment> create(
      Provider<ForYouFragmentPresenter> presenterProvider) {
    return new HistoryFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HistoryFragment instance) {
    // The provider is consulted on each call. Reusing this injector for several HistoryFragment
    // instances gives each whatever that provider returns.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(HistoryFragment instance, ForYouFragmentPresenter presenter) {
    // Assigns the field directly with no check on the value passed in.
    instance.presenter = presenter;
  }
}
