/*
 * Gives Dagger a binding that builds MoreFragmentPresenter from the AppData it injects.
 */
package com.fenverio.ui.more.di

import com.fenverio.data.AppData
import com.fenverio.ui.more.MoreFragmentPresenter

import dagger.Module
import dagger.Provides

@Module class MoreFragmentModule {

    @Provides
    fun providesMoreFragmentPresenter(appData: AppData): MoreFragmentPresenter {
        return MoreFragmentPresenter(appData)
    }
}
