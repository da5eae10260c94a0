/*
 * Dagger module that supplies a new, unscoped HoroscopeActivityPresenter built from AppData each
 * time one is injected.
 */
package com.fenverio.ui.horoscope.di

import com.fenverio.data.AppData
import com.fenverio.ui.horoscope.HoroscopeActivityPresenter

import dagger.Module
import dagger.Provides

@Module
class HoroscopeActivityModule{
    @Provides
    fun providesHoroscopeActivityPresenter(appData: AppData): HoroscopeActivityPresenter = HoroscopeActivityPresenter(appData)
}
