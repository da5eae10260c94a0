/*
 * Sets the presenter field of a NewDetailsActivity: injectMembers asks the held provider for a
 * NewsDetailPresenter and passes it to the static injectPresenter, which only assigns the field.
 */
package com.fenverio.ui.newDetails;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class NewDetailsActivity_MembersInjector implements MembersInjector<NewDetailsActivity> {
	private final Provider<NewsDetailPresenter> presenterProvider;

	public NewDetailsActivity_MembersInjector(Provider<NewsDetailPresenter> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<NewDetailsActivity> create(Provider<NewsDetailPresenter> presenterProvider) {
		return new NewDetailsActivity_MembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(NewDetailsActivity instance) {
		// Calls get() again on each injection, so every activity instance receives whatever the
		// provider yields at that moment.
		injectPresenter(instance, presenterProvider.get());
	}

	/**
	 * Static, so a caller that already holds a presenter can set the field without any provider.
	 */
	public static void injectPresenter(NewDetailsActivity instance, NewsDetailPresenter presenter) {
		instance.presenter = presenter;
	}
}
