/*
 * Sets the presenter field of a NewsActivityFragment: injectMembers gets a
 * NewsDetailFragmentPresenter from the stored provider and hands it to the static injectPresenter,
 * which assigns it.
 */
package com.fenverio.ui.newDetails.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class NewsActivityFragment_MembersInjector implements MembersInjector<NewsActivityFragment> {
	private final Provider<NewsDetailFragmentPresenter> presenterProvider;

	public NewsActivityFragment_MembersInjector(Provider<NewsDetailFragmentPresenter> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<NewsActivityFragment> create(Provider<NewsDetailFragmentPresenter> presenterProvider) {
		return new NewsActivityFragment_MembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(NewsActivityFragment instance) {
		// A new get() call for each fragment instance; this class stores no presenter between
		// calls.
		injectPresenter(instance, presenterProvider.get());
	}

	/**
	 * Only assigns the field, and a null presenter is accepted unchecked.
	 */
	public static void injectPresenter(NewsActivityFragment instance, NewsDetailFragmentPresenter presenter) {
		instance.presenter = presenter;
	}
}
