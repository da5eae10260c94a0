/*
 * Dagger subcomponent that uses QuizActivityModule to inject dependencies into QuizActivity.
 */
package com.fenverio.ui.quiz.di

import com.fenverio.ui.quiz.QuizActivity

import dagger.Subcomponent

@Subcomponent(modules = arrayOf(QuizActivityModule::class))
interface QuizActivitySubComponent {

    fun inject(pollActivity: QuizActivity)
}
