/*
 * Dagger module supplying CartoonActivityPresenter built from the injected AppData; being
 * unscoped, each injection gets a new presenter.
 */
package com.fenverio.ui.cartoon.di

import com.fenverio.data.AppData
import com.fenverio.ui.cartoon.CartoonActivityPresenter

import dagger.Module
import dagger.Provides

@Module
class CartoonActivityModule {

    @Provides
    fun providesCartoonActivityPresenter(appData: AppData): CartoonActivityPresenter {
        return CartoonActivityPresenter(appData)
    }
}
