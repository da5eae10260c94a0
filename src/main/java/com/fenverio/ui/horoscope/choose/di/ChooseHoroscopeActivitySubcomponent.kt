/*
 * Dagger subcomponent built on ChooseHoroscopeActivityModule; its inject method fills a
 * ChooseHoroscopeActivity's @Inject members.
 */
package com.fenverio.ui.horoscope.choose.di

import com.fenverio.ui.horoscope.choose.ChooseHoroscopeActivity

import dagger.Subcomponent

@Subcomponent(
    modules = [
        (ChooseHoroscopeActivityModule::class)
    ]
)
interface ChooseHoroscopeActivitySubcomponent {
    fun inject(splashActivity: ChooseHoroscopeActivity)
}
