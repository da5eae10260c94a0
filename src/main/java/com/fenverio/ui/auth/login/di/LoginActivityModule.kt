/*
 * Dagger module that creates a LoginActivityPresenter from AppData; the method is unscoped, so
 * each injection gets a new presenter.
 */
package com.fenverio.ui.auth.login.di

import com.fenverio.data.AppData
import com.fenverio.ui.auth.login.LoginActivityPresenter

import dagger.Module
import dagger.Provides

@Module
class LoginActivityModule {

    @Provides
    fun providesLoginActivityPresenter(appData: AppData): LoginActivityPresenter = LoginActivityPresenter(appData)

}
