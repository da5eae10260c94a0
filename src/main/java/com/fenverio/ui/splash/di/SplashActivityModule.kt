/*
 * Dagger module that creates a SplashActivityPresenter from the injected AppData whenever the
 * splash presenter is requested.
 */
package com.fenverio.ui.splash.di

import com.fenverio.data.AppData
import com.fenverio.ui.splash.SplashActivityPresenter
import dagger.Module
import dagger.Provides

@Module
class SplashActivityModule {

    @Provides
    fun providesSplashActivityPresenter(appData: AppData): SplashActivityPresenter {
        return SplashActivityPresenter(appData)
    }
}
