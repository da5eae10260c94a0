/*
 * Dagger module that supplies a NewsDetailFragmentPresenter built from the injected AppData; it is
 * unscoped, so every injection receives its own instance.
 */
package com.fenverio.ui.newDetails.di

import com.fenverio.data.AppData
import com.fenverio.ui.newDetails.fragment.NewsDetailFragmentPresenter
import dagger.Module
import dagger.Provides

@Module
class NewsDetailFragmentModule {

    @Provides
    fun providesNewsDetailFragmentPresenter(appData: AppData):NewsDetailFragmentPresenter=NewsDetailFragmentPresenter(appData)

}
