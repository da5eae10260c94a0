/*
 * Fills a SearchActivity's presenter field: injectMembers takes one SearchActivityPresenter from
 * the stored provider and hands it to the static injectPresenter, which assigns it directly.
 */
package com.fenverio.ui.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<SearchActivityPresenter> presenterProvider;

  public SearchActivity_MembersInjector(Provider<SearchActivityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchActivity> create(Provider<SearchActivityPresenter> presenterProvider) {
    return new SearchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SearchActivity instance, SearchActivityPresenter presenter) {
    // Plain field write, so SearchActivity.presenter must be visible from this package; a second
    // call replaces the previous presenter.
    instance.presenter = presenter;
  }
}
