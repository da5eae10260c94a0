/*
 * Fills FeedFragment's presenter field with a ForYouFragmentPresenter, the same presenter type
 * used by ForYouFragment, HistoryFragment and SavedFragment.
 */
package com.fenverio.ui.forYou.feed;

import com.fenverio.ui.forYou.ForYouFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedFragment_MembersInjector implements MembersInjector<FeedFragment> {
  private final Provider<ForYouFragmentPresenter> presenterProvider;

  public FeedFragment_MembersInjector(Provider<ForYouFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedFragment> create(
      Provider<ForYouFragmentPresenter> presenterProvider) {
    return new FeedFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeedFragment instance) {
    // Each injection takes a new value from the provider. Whether the feed tab shares an instance
    // with its sibling tabs depends on that provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FeedFragment instance, ForYouFragmentPresenter presenter) {
    // Plain field assignment, so the field must be reachable from this package.
    instance.presenter = presenter;
  }
}
