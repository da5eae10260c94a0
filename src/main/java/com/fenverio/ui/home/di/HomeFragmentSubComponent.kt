/*
 * Dagger subcomponent using HomeFragmentModule to fill HomeFragment's injected fields.
 */
package com.fenverio.ui.home.di

import com.fenverio.ui.home.HomeFragment

import dagger.Subcomponent

@Subcomponent(modules = [HomeFragmentModule::class])
interface HomeFragmentSubComponent {

    fun inject(homeFragment: HomeFragment)
}
