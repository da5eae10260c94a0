/*
 * Sets a NewsReelsItemFragment's presenter field. It uses the NewsDetailFragmentPresenter type
 * from the newDetails fragment package: injectMembers gets one from the stored provider and
 * injectPresenter assigns it.
 */
package com.fenverio.ui.newsReels.fragment;

import com.fenverio.ui.newDetails.fragment.NewsDetailFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class NewsReelsItemFragment_MembersInjector implements MembersInjector<NewsReelsItemFragment> {
	private final Provider<NewsDetailFragmentPresenter> presenterProvider;

	public NewsReelsItemFragment_MembersInjector(Provider<NewsDetailFragmentPresenter> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<NewsReelsItemFragment> create(Provider<NewsDetailFragmentPresenter> presenterProvider) {
		return new NewsReelsItemFragment_MembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(NewsReelsItemFragment instance) {
		// Fetches the presenter anew for each fragment instance being injected.
		injectPresenter(instance, presenterProvider.get());
	}

	/**
	 * This presenter type is the same one NewsActivityFragment receives, so the field must be
	 * declared as NewsDetailFragmentPresenter.
	 */
	public static void injectPresenter(NewsReelsItemFragment instance, NewsDetailFragmentPresenter presenter) {
		instance.presenter = presenter;
	}
}
