/*
 * Dagger module that builds ChangePasswordActivityPresenter from the graph's AppData; it is
 * unscoped, so each injection gets a new presenter.
 */
package com.fenverio.ui.auth.changePassword.di

import com.fenverio.data.AppData
import com.fenverio.ui.auth.changePassword.ChangePasswordActivityPresenter
import dagger.Module
import dagger.Provides

@Module
class ChangePasswordActivityModule {

    @Provides
    fun providesChangePasswordActivityPresenter(appData: AppData): ChangePasswordActivityPresenter {
        return ChangePasswordActivityPresenter(appData)
    }

}
