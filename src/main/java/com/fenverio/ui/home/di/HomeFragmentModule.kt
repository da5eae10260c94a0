/*
 * Dagger module supplying an unscoped HomeFragmentPresenter built from the graph's AppData.
 */
package com.fenverio.ui.home.di

import com.fenverio.data.AppData
import com.fenverio.ui.home.HomeFragmentPresenter

import dagger.Module
import dagger.Provides

@Module
class HomeFragmentModule {

    @Provides
    fun provideHomeFragmentPresenter(appData: AppData) = HomeFragmentPresenter(appData)
}
