/*
 * Fills a CommentActivity's presenter field: injectMembers pulls a CommentActivityPresenter from
 * the stored provider and delegates to injectPresenter, whose only job is the field assignment.
 */
package com.fenverio.ui.newDetails.comment;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class CommentActivity_MembersInjector implements MembersInjector<CommentActivity> {
	private final Provider<CommentActivityPresenter> presenterProvider;

	public CommentActivity_MembersInjector(Provider<CommentActivityPresenter> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<CommentActivity> create(Provider<CommentActivityPresenter> presenterProvider) {
		return new CommentActivity_MembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(CommentActivity instance) {
		// The provider is asked once per injectMembers call, and its result is stored without a
		// null check.
		injectPresenter(instance, presenterProvider.get());
	}

	/**
	 * A direct assignment that overwrites any presenter already set on the instance.
	 */
	public static void injectPresenter(CommentActivity instance, CommentActivityPresenter presenter) {
		instance.presenter = presenter;
	}
}
