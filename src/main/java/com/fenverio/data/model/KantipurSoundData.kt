/*
 * Describes one audio episode that can be serialized and passed between Android components as a
 * Parcelable.
 */
package com.fenverio.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Only isPlaying is mutable and defaults to false, so playback state can be toggled in place
 * without copying.
 */
@Serializable
@Parcelize
data class KantipurSoundData(
    val episode_no: String,
    val episode_title: String,
    val featured_image: String,
    val show_id: String,
    val sound_duration: String,
    val sound_link: String,
    val read_time: String,
    val show_title: String,
    val subtitle: String,
    var isPlaying: Boolean = false
) : Parcelable
