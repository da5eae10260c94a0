/*
 * Provides the For You screen's presenter to Dagger, building it directly from the injected
 * AppData.
 */
package com.fenverio.ui.forYou.di

import com.fenverio.data.AppData
import com.fenverio.ui.forYou.ForYouFragmentPresenter
import dagger.Module
import dagger.Provides

@Module
class ForYouFragmentModule {
    @Provides
    fun providesForYouFragmentPresenter(appData: AppData): ForYouFragmentPresenter = ForYouFragmentPresenter(appData)
}
