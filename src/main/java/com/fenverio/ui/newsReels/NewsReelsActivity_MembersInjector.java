/*
 * Fills a NewsReelsActivity's presenter field: injectMembers asks the held provider for a
 * NewsReelsActivityPresenter and delegates to injectPresenter, which performs the single
 * assignment.
 */
package com.fenverio.ui.newsReels;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class NewsReelsActivity_MembersInjector implements MembersInjector<NewsReelsActivity> {
	private final Provider<NewsReelsActivityPresenter> presenterProvider;

	public NewsReelsActivity_MembersInjector(Provider<NewsReelsActivityPresenter> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<NewsReelsActivity> create(Provider<NewsReelsActivityPresenter> presenterProvider) {
		return new NewsReelsActivity_MembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(NewsReelsActivity instance) {
		// The provider is queried once per injectMembers call, so every activity gets whatever
		// get() returns at that time.
		injectPresenter(instance, presenterProvider.get());
	}

	/**
	 * Static, so the field can be set without creating this injector.
	 */
	public static void injectPresenter(NewsReelsActivity instance, NewsReelsActivityPresenter presenter) {
		instance.presenter = presenter;
	}
}
