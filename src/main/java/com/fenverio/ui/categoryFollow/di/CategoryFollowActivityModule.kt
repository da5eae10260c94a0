/*
 * Provides a CategoryFollowActivityPresenter built from the injected AppData. It is unscoped, so
 * each request makes a new presenter.
 */
package com.fenverio.ui.categoryFollow.di

import com.fenverio.data.AppData
import com.fenverio.ui.categoryFollow.CategoryFollowActivityPresenter
import dagger.Module
import dagger.Provides

@Module
class CategoryFollowActivityModule {

    @Provides
    fun providesCategoryFollowActivityPresenter(appData: AppData) =
        CategoryFollowActivityPresenter(
            appData
        )

}
