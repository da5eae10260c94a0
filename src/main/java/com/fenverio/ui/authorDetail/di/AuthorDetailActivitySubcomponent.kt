/*
 * Dagger subcomponent that injects the author-detail activity's fields, using the splash activity
 * module's bindings.
 */
package com.fenverio.ui.authorDetail.di

import com.fenverio.ui.authorDetail.AuthorDetailActivity
import com.fenverio.ui.splash.di.SplashActivityModule
import dagger.Subcomponent

@Subcomponent(modules = [SplashActivityModule::class])
interface AuthorDetailActivitySubcomponent {
    fun inject(authorDetailActivity: AuthorDetailActivity)
}
