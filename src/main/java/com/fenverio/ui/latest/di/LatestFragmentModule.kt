/*
 * Dagger module that creates a new LatestFragmentPresenter from the injected AppData on each
 * request.
 */
package com.fenverio.ui.latest.di

import com.fenverio.data.AppData
import com.fenverio.ui.latest.LatestFragmentPresenter
import dagger.Module
import dagger.Provides

@Module
class LatestFragmentModule {
    @Provides
    fun providesLatestFragmentPresenter(appData: AppData): LatestFragmentPresenter = LatestFragmentPresenter(appData)
}
