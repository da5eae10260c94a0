/*
 * Dagger subcomponent that injects CategoryFragment and CategoryActivity, using the presenter
 * provider in CategoryFragmentModule.
 */
package com.fenverio.ui.navCategory.di

import com.fenverio.ui.navCategory.CategoryActivity
import com.fenverio.ui.navCategory.CategoryFragment

import dagger.Subcomponent

@Subcomponent(modules = [CategoryFragmentModule::class])
interface CategoryFragmentSubComponent {

    fun inject(categoryFragment: CategoryFragment)
    fun injectActivity(categoryActivity: CategoryActivity)

}
