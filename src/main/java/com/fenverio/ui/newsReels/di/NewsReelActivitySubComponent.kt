/*
 * Dagger subcomponent that uses NewsReelActivityModule to fill a NewsReelsActivity's injected
 * fields.
 */
package com.fenverio.ui.newsReels.di

import com.fenverio.ui.newsReels.NewsReelsActivity

import dagger.Subcomponent

@Subcomponent(modules = [NewsReelActivityModule::class])
interface NewsReelActivitySubComponent {
    fun inject(newsReelsActivity: NewsReelsActivity)
}
