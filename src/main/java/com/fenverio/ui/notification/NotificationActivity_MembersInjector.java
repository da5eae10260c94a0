/*
 * Fills a NotificationActivity's presenter field: injectMembers obtains a
 * NotificationActivityPresenter from the held provider and passes it to the static
 * injectPresenter, which performs the assignment.
 */
package com.fenverio.ui.notification;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class NotificationActivity_MembersInjector implements MembersInjector<NotificationActivity> {
	private final Provider<NotificationActivityPresenter> presenterProvider;

	public NotificationActivity_MembersInjector(Provider<NotificationActivityPresenter> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<NotificationActivity> create(Provider<NotificationActivityPresenter> presenterProvider) {
		return new NotificationActivity_MembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(NotificationActivity instance) {
		// One get() per injection call, and the result is assigned as is without a null check.
		injectPresenter(instance, presenterProvider.get());
	}

	/**
	 * Overwrites any presenter already present on the instance.
	 */
	public static void injectPresenter(NotificationActivity instance, NotificationActivityPresenter presenter) {
		instance.presenter = presenter;
	}
}
