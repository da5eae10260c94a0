/*
 * A Dagger subcomponent that uses TagActivityModule and fills the injected fields of a TagActivity
 * through injectActivity.
 */
package com.fenverio.ui.tag.di

import com.fenverio.ui.tag.TagActivity
import dagger.Subcomponent

@Subcomponent(modules = [TagActivityModule::class])
interface TagActivitySubComponent {
    fun injectActivity(categoryActivity: TagActivity)
}
