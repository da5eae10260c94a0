/*
 * Dagger module that builds an OpinionActivityPresenter from AppData, creating a new presenter on
 * each injection because the method has no scope.
 */
package com.fenverio.ui.opinion.di

import com.fenverio.data.AppData
import com.fenverio.ui.opinion.OpinionActivityPresenter
import dagger.Module
import dagger.Provides

@Module
class OpinionActivityModule {
    @Provides
    fun providesOpinionActivityPresenter(appData: AppData) : OpinionActivityPresenter {
        return OpinionActivityPresenter(appData)
    }
}
