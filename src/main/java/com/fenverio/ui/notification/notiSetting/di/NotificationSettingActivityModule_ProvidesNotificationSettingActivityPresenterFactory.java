/*
 * Makes a NotificationSettingActivityPresenter by asking a NotificationSettingActivityModule to
 * build one from AppData. get() resolves AppData from its provider and passes it, with the module,
 * to the static providesNotificationSettingActivityPresenter. That static method makes the module
 * call and rejects a null result. create builds a reusable factory, while the static method lets a
 * caller bypass the factory when it already holds both inputs.
 */
package com.fenverio.ui.notification.notiSetting.di;

import com.fenverio.data.AppData;
import com.fenverio.ui.notification.notiSetting.NotificationSettingActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationSettingActivityModule_ProvidesNotificationSettingActivityPresenterFactory
    implements Factory<NotificationSettingActivityPresenter> {
  private final NotificationSettingActivityModule module;

  private final Provider<AppData> appDataProvider;

  public NotificationSettingActivityModule_ProvidesNotificationSettingActivityPresenterFactory(
      NotificationSettingActivityModule module, Provider<AppData> appDataProvider) {
    this.module = module;
    this.appDataProvider = appDataProvider;
  }

  @Override
  public NotificationSettingActivityPresenter get() {
    // AppData is fetched again on every get(), so whether two presenters see the same AppData
    // depends on how that provider is bound.
    return providesNotificationSettingActivityPresenter(module, appDataProvider.get());
  }

  public static NotificationSettingActivityModule_ProvidesNotificationSettingActivityPresenterFactory create(
      NotificationSettingActivityModule module, Provider<AppData> appDataProvider) {
    return new NotificationSettingActivityModule_ProvidesNotificationSettingActivityPresenterFactory(
        module, appDataProvider);
  }

  public static NotificationSettingActivityPresenter providesNotificationSettingActivityPresenter(
      NotificationSettingActivityModule instance, AppData appData) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a missing presenter fails here instead of surfacing later in the activity.
    return Preconditions.checkNotNullFromProvides(instance.providesNotificationSettingActivityPresenter(appData));
  }
}
