/*
 * Dagger module that builds NotificationSettingActivityPresenter from AppData. Being unscoped, it
 * gives a new presenter for every injection.
 */
package com.fenverio.ui.notification.notiSetting.di

import com.fenverio.data.AppData
import com.fenverio.ui.notification.notiSetting.NotificationSettingActivityPresenter

import dagger.Module
import dagger.Provides

@Module
class NotificationSettingActivityModule {

    @Provides
    fun providesNotificationSettingActivityPresenter(appData: AppData): NotificationSettingActivityPresenter {
        return NotificationSettingActivityPresenter(appData)
    }
}
