/*
 * Dagger subcomponent that uses DashboardFragmentModule to fill the @Inject fields of a
 * DashboardFragment.
 */
package com.fenverio.ui.dashboard.di

import com.fenverio.ui.dashboard.DashboardFragment
import dagger.Subcomponent

@Subcomponent(modules = [DashboardFragmentModule::class])
interface DashboardFragmentSubComponent {
  fun inject(dashboardFragment: DashboardFragment)
}
