/*
 * Supplies NotificationActivityPresenter instances through Dagger's Factory interface by combining
 * the stored module with AppData drawn from a Provider. Nothing is created at construction or in
 * create. The module method runs only inside get() or the static
 * providesNotificationActivityPresenter, once per call.
 */
package com.fenverio.ui.notification.di;

import com.fenverio.data.AppData;
import com.fenverio.ui.notification.NotificationActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class NotificationActivityModule_ProvidesNotificationActivityPresenterFactory implements Factory<NotificationActivityPresenter> {
	private final NotificationActivityModule module;
	private final Provider<AppData> appDataProvider;

	public NotificationActivityModule_ProvidesNotificationActivityPresenterFactory(NotificationActivityModule module, Provider<AppData> appDataProvider) {
		this.module = module;
		this.appDataProvider = appDataProvider;
	}

	@Override
	public NotificationActivityPresenter get() {
		return providesNotificationActivityPresenter(module, appDataProvider.get());
	}

	public static NotificationActivityModule_ProvidesNotificationActivityPresenterFactory create(NotificationActivityModule module, Provider<AppData> appDataProvider) {
		return new NotificationActivityModule_ProvidesNotificationActivityPresenterFactory(module, appDataProvider);
	}

	public static NotificationActivityPresenter providesNotificationActivityPresenter(NotificationActivityModule instance, AppData appData) {
		// The checked result is returned as is; a null from the module ends in an exception
		// instead of an injected null.
		return Preconditions.checkNotNullFromProvides(instance.providesNotificationActivityPresenter(appData));
	}
}
