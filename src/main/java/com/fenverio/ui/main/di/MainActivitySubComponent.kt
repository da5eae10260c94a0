/*
 * Dagger subcomponent that injects MainActivity using the bindings from MainActivityModule.
 */
package com.fenverio.ui.main.di

import com.fenverio.ui.main.MainActivity

import dagger.Subcomponent

@Subcomponent(modules = [(MainActivityModule::class)])
interface MainActivitySubComponent {
    fun inject(mainActivity: MainActivity)
}
