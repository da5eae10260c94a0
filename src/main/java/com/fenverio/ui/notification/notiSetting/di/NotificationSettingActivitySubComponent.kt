/*
 * Dagger subcomponent using NotificationSettingActivityModule, whose inject fills a
 * NotificationSettingActivity's @Inject members.
 */
package com.fenverio.ui.notification.notiSetting.di

import com.fenverio.ui.notification.notiSetting.NotificationSettingActivity

import dagger.Subcomponent

@Subcomponent(modules = [NotificationSettingActivityModule::class])
interface NotificationSettingActivitySubComponent {
    fun inject(notificationActivity: NotificationSettingActivity)
}
