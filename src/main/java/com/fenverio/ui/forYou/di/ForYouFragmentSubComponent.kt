/*
 * Declares the Dagger subcomponent that injects the For You screen and its three tabs, each with
 * its own inject method, all taking the presenter from ForYouFragmentModule.
 */
package com.fenverio.ui.forYou.di

import com.fenverio.ui.forYou.ForYouFragment
import com.fenverio.ui.forYou.feed.FeedFragment
import com.fenverio.ui.forYou.history.HistoryFragment
import com.fenverio.ui.forYou.saved.SavedFragment
import dagger.Subcomponent

@Subcomponent(modules = [ForYouFragmentModule::class])
interface ForYouFragmentSubComponent {
    fun inject(forYouFragment: ForYouFragment)
    fun injectFeed(feedFragment: FeedFragment)
    fun injectSaved(savedFragment: SavedFragment)
    fun injectHistory(historyFragment: HistoryFragment)
}
