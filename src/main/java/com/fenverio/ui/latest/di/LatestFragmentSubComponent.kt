/*
 * Dagger subcomponent that uses LatestFragmentModule's bindings to inject a LatestFragment.
 */
package com.fenverio.ui.latest.di

import com.fenverio.ui.latest.LatestFragment
import dagger.Subcomponent

@Subcomponent(modules = [LatestFragmentModule::class])
interface LatestFragmentSubComponent{
    fun inject(latestFragment: LatestFragment)
}
