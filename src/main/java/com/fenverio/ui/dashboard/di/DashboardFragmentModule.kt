/*
 * Dagger module that builds a DashboardFragmentPresenter from the injected AppData whenever one is
 * requested.
 */
package com.fenverio.ui.dashboard.di

import com.fenverio.data.AppData
import com.fenverio.ui.dashboard.DashboardFragmentPresenter
import dagger.Module
import dagger.Provides

@Module
class DashboardFragmentModule {
  @Provides
  fun providesDashboardFragmentPresenter(appData: AppData): DashboardFragmentPresenter =
    DashboardFragmentPresenter(appData)
}
