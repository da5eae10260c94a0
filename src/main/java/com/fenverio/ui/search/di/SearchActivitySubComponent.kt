/*
 * Dagger subcomponent that uses SearchActivityModule to inject dependencies into a SearchActivity
 * instance.
 */
package com.fenverio.ui.search.di

import com.fenverio.ui.search.SearchActivity
import dagger.Subcomponent

@Subcomponent(modules = [SearchActivityModule::class])
interface SearchActivitySubComponent {
    fun inject(notificationActivity: SearchActivity): Unit
}
