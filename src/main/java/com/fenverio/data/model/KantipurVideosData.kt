/*
 * Holds one video episode record (show, episode, image, link, durations) that
 * kotlinx.serialization can encode and decode.
 */
package com.fenverio.data.model

import kotlinx.serialization.Serializable

/**
 * The generated serializer uses these snake_case property names as the JSON keys, since no field
 * is renamed.
 */
@Serializable
data class KantipurVideosData(
    val episode_no: String,
    val episode_title: String,
    val featured_image: String,
    val is_youtube: Int,
    val read_time: String,
    val show_id: String,
    val show_title: String,
    val sound_duration: String,
    val subtitle: String,
    val video_link: String
)
