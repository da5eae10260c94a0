/*
 * Dagger subcomponent that installs CommentActivityModule and injects its bindings into a
 * CommentActivity.
 */
package com.fenverio.ui.newDetails.comment.di

import com.fenverio.ui.newDetails.comment.CommentActivity
import dagger.Subcomponent

@Subcomponent(modules = [CommentActivityModule::class])
interface CommentActivitySubcomponent {

    fun inject(commentActivity: CommentActivity)

}
