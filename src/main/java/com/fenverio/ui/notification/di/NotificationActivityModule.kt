/*
 * Dagger module that builds a NotificationActivityPresenter from the injected AppData. It has no
 * scope, so every request gets a new presenter.
 */
package com.fenverio.ui.notification.di

import com.fenverio.data.AppData
import com.fenverio.ui.notification.NotificationActivityPresenter

import dagger.Module
import dagger.Provides

@Module
class NotificationActivityModule {
    @Provides
    fun providesNotificationActivityPresenter(appData: AppData): NotificationActivityPresenter {
        return NotificationActivityPresenter(appData)
    }
}
