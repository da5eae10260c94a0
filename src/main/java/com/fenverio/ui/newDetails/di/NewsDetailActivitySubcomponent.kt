/*
 * Dagger subcomponent that installs NewsDetailActivityModule and can inject both the
 * NewDetailsActivity and a NewsActivityFragment through two separate inject methods.
 */
package com.fenverio.ui.newDetails.di

import com.fenverio.ui.newDetails.NewDetailsActivity
import com.fenverio.ui.newDetails.fragment.NewsActivityFragment
import dagger.Subcomponent

@Subcomponent(modules = [NewsDetailActivityModule::class])
interface NewsDetailActivitySubcomponent {

    fun inject(newDetailsActivity: NewDetailsActivity)

    fun injectFragment(newsActivityFragment: NewsActivityFragment)

}
