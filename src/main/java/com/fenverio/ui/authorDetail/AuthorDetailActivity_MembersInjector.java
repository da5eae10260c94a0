/*
 * Dagger members injector that fills the presenter field of an AuthorDetailActivity: injectMembers
 * asks the provider for a presenter on each call and passes it to the static injectPresenter.
 * injectPresenter assigns the field directly, so the field cannot be private.
 */
package com.fenverio.ui.authorDetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthorDetailActivity_MembersInjector implements MembersInjector<AuthorDetailActivity> {
  private final Provider<AuthorDetailActivityPresenter> presenterProvider;

  public AuthorDetailActivity_MembersInjector(
      Provider<AuthorDetailActivityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AuthorDetailActivity> create(
      Provider<AuthorDetailActivityPresenter> presenterProvider) {
    return new AuthorDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AuthorDetailActivity instance) {
    // A second call on the same activity fetches from the provider again and overwrites the
    // earlier presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AuthorDetailActivity instance,
      AuthorDetailActivityPresenter presenter) {
    instance.presenter = presenter;
  }
}
