/*
 * Dagger subcomponent using HoroscopeActivityModule; inject fills a HoroscopeActivity's @Inject
 * members from that module.
 */
package com.fenverio.ui.horoscope.di

import com.fenverio.ui.horoscope.HoroscopeActivity

import dagger.Subcomponent

@Subcomponent(
    modules = [
        (HoroscopeActivityModule::class)
    ]
)
interface HoroscopeActivitySubcomponent {
    fun inject(splashActivity: HoroscopeActivity)
}
