/*
 * Subcomponent that can inject both MoreActivity and MoreFragment, using MoreFragmentModule's
 * presenter binding for each.
 */
package com.fenverio.ui.more.di

import com.fenverio.ui.more.MoreActivity
import com.fenverio.ui.more.MoreFragment

import dagger.Subcomponent

@Subcomponent(modules = [(MoreFragmentModule::class)])
interface MoreFragmentSubComponent {
    fun injectActivity(moreFragment: MoreActivity)

    fun inject(moreFragment: MoreFragment)
}
