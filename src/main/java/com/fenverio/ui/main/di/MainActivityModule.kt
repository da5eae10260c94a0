/*
 * Gives Dagger a binding that builds MainActivityPresenter from the AppData it injects.
 */
package com.fenverio.ui.main.di

import com.fenverio.data.AppData
import com.fenverio.ui.main.MainActivityPresenter

import dagger.Module
import dagger.Provides

@Module class MainActivityModule {

    @Provides
    fun providesMainActivityPresenter(appData: AppData): MainActivityPresenter {
        return MainActivityPresenter(appData)
    }
}
