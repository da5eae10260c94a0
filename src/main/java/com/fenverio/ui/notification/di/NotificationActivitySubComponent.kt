/*
 * Dagger subcomponent that uses NotificationActivityModule to fill a NotificationActivity's
 * injected fields through inject.
 */
package com.fenverio.ui.notification.di

import com.fenverio.ui.notification.NotificationActivity

import dagger.Subcomponent

@Subcomponent(modules = [NotificationActivityModule::class])
interface NotificationActivitySubComponent {

    fun inject(view: NotificationActivity)
}
