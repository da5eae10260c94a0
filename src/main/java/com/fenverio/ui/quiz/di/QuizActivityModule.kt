/*
 * Dagger module that creates a QUizActivityPresenter from the injected AppData instance.
 */
package com.fenverio.ui.quiz.di

import com.fenverio.data.AppData
import com.fenverio.ui.quiz.QUizActivityPresenter

import dagger.Module
import dagger.Provides

@Module
class QuizActivityModule {

    @Provides
    fun providesQuizActivityPresenter(appData: AppData): QUizActivityPresenter {
        return QUizActivityPresenter(appData)
    }
}
