/*
 * Dagger subcomponent that injects dependencies from SplashActivityModule into a StartingActivity
 * instance.
 */
package com.fenverio.ui.splash.di

import com.fenverio.ui.splash.StartingActivity
import dagger.Subcomponent

@Subcomponent(modules = [SplashActivityModule::class])
interface SplashActivitySubcomponent {
    fun inject(splashActivity: StartingActivity): Unit
}
