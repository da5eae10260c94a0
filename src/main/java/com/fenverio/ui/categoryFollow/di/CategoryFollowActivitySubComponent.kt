/*
 * Dagger subcomponent that uses CategoryFollowActivityModule. inject fills
 * CategoryFollowActivity's fields, and injectFollowed fills CategoryFollowedActivity's.
 */
package com.fenverio.ui.categoryFollow.di

import com.fenverio.ui.categoryFollow.CategoryFollowActivity
import com.fenverio.ui.categoryFollow.CategoryFollowedActivity
import dagger.Subcomponent

@Subcomponent(modules = [CategoryFollowActivityModule::class])
interface CategoryFollowActivitySubComponent {

    fun inject(categoryFollowActivity: CategoryFollowActivity)
    fun injectFollowed(categoryFollowActivity: CategoryFollowedActivity)

}
