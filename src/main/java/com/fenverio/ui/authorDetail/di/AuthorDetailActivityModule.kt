/*
 * Dagger module that supplies the author-detail presenter, building a new one from the injected
 * AppData on each request.
 */
package com.fenverio.ui.authorDetail.di

import com.fenverio.data.AppData
import com.fenverio.ui.authorDetail.AuthorDetailActivityPresenter
import dagger.Module
import dagger.Provides

@Module
class AuthorDetailActivityModule {
    @Provides
    fun providesAuthorDetailActivityPresenter(appData: AppData): AuthorDetailActivityPresenter {
        return AuthorDetailActivityPresenter(appData)
    }
}
