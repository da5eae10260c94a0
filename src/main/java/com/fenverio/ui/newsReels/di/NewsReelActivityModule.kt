/*
 * Dagger module that builds an unscoped NewsReelsActivityPresenter from the injected AppData, so
 * each injection gets a new instance.
 */
package com.fenverio.ui.newsReels.di

import com.fenverio.data.AppData
import com.fenverio.ui.newsReels.NewsReelsActivityPresenter

import dagger.Module
import dagger.Provides

@Module
class NewsReelActivityModule {
    @Provides
    fun providesNewsReelsActivityPresenter(appData: AppData) : NewsReelsActivityPresenter {
        return NewsReelsActivityPresenter(appData)
    }
}
