/*
 * Dagger module that supplies a new, unscoped ChooseHoroscopeActivityPresenter built from the
 * injected AppData on each request.
 */
package com.fenverio.ui.horoscope.choose.di

import com.fenverio.data.AppData
import com.fenverio.ui.horoscope.choose.ChooseHoroscopeActivityPresenter

import dagger.Module
import dagger.Provides

@Module
class ChooseHoroscopeActivityModule{
    @Provides
    fun providesChooseHoroscopeActivityPresenter(appData: AppData): ChooseHoroscopeActivityPresenter = ChooseHoroscopeActivityPresenter(appData)
}
