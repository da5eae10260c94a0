/*
 * Dagger module that provides a NewsDetailPresenter built from the injected AppData, a new
 * instance each time it is requested.
 */
package com.fenverio.ui.newDetails.di

import com.fenverio.data.AppData
import com.fenverio.ui.newDetails.NewsDetailPresenter
import dagger.Module
import dagger.Provides

@Module
class NewsDetailActivityModule {

    @Provides
    fun providesNewsDetailPresenter(appData: AppData):NewsDetailPresenter=NewsDetailPresenter(appData)

}
