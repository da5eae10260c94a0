/*
 * Provides Dagger with a TagActivityPresenter built from AppData, and because the method is
 * unscoped each request gets a new one.
 */
package com.fenverio.ui.tag.di

import com.fenverio.data.AppData
import com.fenverio.ui.tag.TagActivityPresenter
import dagger.Module
import dagger.Provides

@Module
class TagActivityModule {

    @Provides
    fun providesTagActivityPresenter(appData: AppData): TagActivityPresenter {
        return TagActivityPresenter(appData)
    }

}
