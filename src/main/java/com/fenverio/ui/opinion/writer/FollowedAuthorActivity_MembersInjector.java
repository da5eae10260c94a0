/*
 * Fills the presenter field of a FollowedAuthorActivity with an OpinionActivityPresenter.
 * injectMembers takes a presenter from the stored Provider and forwards it to the static
 * injectPresenter, which can also be called directly with a presenter already in hand.
 */
package com.fenverio.ui.opinion.writer;

import com.fenverio.ui.opinion.OpinionActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowedAuthorActivity_MembersInjector
    implements MembersInjector<FollowedAuthorActivity> {
  private final Provider<OpinionActivityPresenter> presenterProvider;

  public FollowedAuthorActivity_MembersInjector(
      Provider<OpinionActivityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FollowedAuthorActivity> create(
      Provider<OpinionActivityPresenter> presenterProvider) {
    return new FollowedAuthorActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FollowedAuthorActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The write does no null check: any value passed in, including null, replaces whatever presenter
   * the activity held before.
   */
  public static void injectPresenter(
      FollowedAuthorActivity instance,
      OpinionActivityPresenter presenter) {
    instance.presenter = presenter;
  }
}
