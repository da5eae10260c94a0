/*
 * Dagger module that supplies the search screen's presenter, building it from the injected AppData
 * each time it is requested.
 */
package com.fenverio.ui.search.di

import com.fenverio.data.AppData
import com.fenverio.ui.search.SearchActivityPresenter
import dagger.Module
import dagger.Provides

@Module
class SearchActivityModule {

    @Provides
    fun providesSearchActivityPresenter(appData: AppData): SearchActivityPresenter {
        return SearchActivityPresenter(appData)
    }
}
