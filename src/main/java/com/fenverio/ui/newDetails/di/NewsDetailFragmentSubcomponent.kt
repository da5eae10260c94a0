/*
 * Dagger subcomponent that installs NewsDetailFragmentModule and injects either a
 * NewsActivityFragment or a NewsReelsItemFragment, so both fragment types are served by the same
 * module's bindings.
 */
package com.fenverio.ui.newDetails.di

import com.fenverio.ui.newDetails.fragment.NewsActivityFragment
import com.fenverio.ui.newsReels.fragment.NewsReelsItemFragment
import dagger.Subcomponent

@Subcomponent(modules = [NewsDetailFragmentModule::class])
interface NewsDetailFragmentSubcomponent {

    fun injectFragment(newsActivityFragment: NewsActivityFragment)

    fun injectReelFragment(newsActivityFragment: NewsReelsItemFragment)

}
