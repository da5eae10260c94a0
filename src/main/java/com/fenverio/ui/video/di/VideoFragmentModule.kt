/*
 * Dagger module that builds a VideoFragmentPresenter from the injected AppData.
 */
package com.fenverio.ui.video.di

import com.fenverio.data.AppData
import com.fenverio.ui.video.VideoFragmentPresenter
import dagger.Module
import dagger.Provides

@Module
class VideoFragmentModule {
    @Provides
    fun providesVideoFragmentPresenter(appData: AppData): VideoFragmentPresenter = VideoFragmentPresenter(appData)
}
