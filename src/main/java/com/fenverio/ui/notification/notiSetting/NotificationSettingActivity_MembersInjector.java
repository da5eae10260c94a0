/*
 * Puts a presenter into a NotificationSettingActivity through Dagger's MembersInjector contract.
 * The injector holds a Provider, and injectMembers takes one presenter from it and passes it to
 * the static injectPresenter, which writes the field.
 */
package com.fenverio.ui.notification.notiSetting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationSettingActivity_MembersInjector
    implements MembersInjector<NotificationSettingActivity> {
  private final Provider<NotificationSettingActivityPresenter> presenterProvider;

  public NotificationSettingActivity_MembersInjector(
      Provider<NotificationSettingActivityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotificationSettingActivity> create(
      Provider<NotificationSettingActivityPresenter> presenterProvider) {
    return new NotificationSettingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NotificationSettingActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Being static, this lets a component assign a presenter it already holds without going through
   * the provider; the field it writes cannot be private to the activity.
   */
  public static void injectPresenter(
      NotificationSettingActivity instance,
      NotificationSettingActivityPresenter presenter) {
    instance.presenter = presenter;
  }
}
