/*
 * Dagger subcomponent that uses CartoonActivityModule to fill the @Inject fields of a
 * CartoonActivity.
 */
package com.fenverio.ui.cartoon.di

import com.fenverio.ui.cartoon.CartoonActivity

import dagger.Subcomponent

@Subcomponent(modules = [CartoonActivityModule::class])
interface CartoonActivitySubComponent {

    fun inject(cartoonActivity : CartoonActivity)
}
