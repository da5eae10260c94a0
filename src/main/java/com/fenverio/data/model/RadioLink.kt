/*
 * Holds one radio stream entry as a serializable value; keys missing from input take the field
 * defaults.
 */
package com.fenverio.data.model

import kotlinx.serialization.Serializable

/**
 * Only isPlaying is a var, so playback state can change in place without copy().
 */
@Serializable
data class RadioLink(
    val id: String = "",

    val url: String = "",

    val thumb_path: String = "",

    val name: String = "",

    val showTime: String = "",

    val category: String = "",

    var isPlaying: Boolean = false,

    val description:String=""
)
