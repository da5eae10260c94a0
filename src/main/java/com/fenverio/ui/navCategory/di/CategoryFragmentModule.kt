/*
 * Gives Dagger a CategoryFragmentPresenter built from the AppData instance that the enclosing
 * graph supplies.
 */
package com.fenverio.ui.navCategory.di

import com.fenverio.data.AppData
import com.fenverio.ui.navCategory.CategoryFragmentPresenter

import dagger.Module
import dagger.Provides

@Module
class CategoryFragmentModule {
    @Provides
    fun providesCategoryFragmentPresenter(appData: AppData): CategoryFragmentPresenter {
        return CategoryFragmentPresenter(appData)
    }
}
