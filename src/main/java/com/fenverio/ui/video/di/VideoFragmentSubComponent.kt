/*
 * Dagger subcomponent using VideoFragmentModule to inject both VideoFragment and VideoActivity.
 */
package com.fenverio.ui.video.di

import com.fenverio.ui.video.VideoActivity
import com.fenverio.ui.video.VideoFragment
import dagger.Subcomponent

@Subcomponent(modules = [VideoFragmentModule::class])
interface VideoFragmentSubComponent {
    fun inject(videoFragment: VideoFragment)
    fun injectActivity(videoActivity: VideoActivity)
}
