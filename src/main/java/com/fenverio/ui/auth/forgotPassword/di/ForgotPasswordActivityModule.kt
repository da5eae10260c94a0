/*
 * Dagger module that builds a ForgotPasswordActivityPresenter from the injected AppData; the
 * method has no scope, so each request gets a new presenter.
 */
package com.fenverio.ui.auth.forgotPassword.di

import com.fenverio.data.AppData
import com.fenverio.ui.auth.forgotPassword.ForgotPasswordActivityPresenter

import dagger.Module
import dagger.Provides

@Module
class ForgotPasswordActivityModule {

    @Provides
    fun providesForgotPasswordActivityPresenter(appData: AppData): ForgotPasswordActivityPresenter = ForgotPasswordActivityPresenter(appData)

}
