/*
 * Dagger module that builds a CommentActivityPresenter from the injected AppData, a new instance
 * on each request.
 */
package com.fenverio.ui.newDetails.comment.di

import com.fenverio.data.AppData
import com.fenverio.ui.newDetails.comment.CommentActivityPresenter
import dagger.Module
import dagger.Provides

@Module
class CommentActivityModule {

    @Provides
    fun providesCommentActivityPresenter(appData: AppData): CommentActivityPresenter = CommentActivityPresenter(appData)

}
