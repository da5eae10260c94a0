/*
 * Describes a serializable, Parcelable audio item; every field has an empty, false or zero
 * default.
 */
package com.fenverio.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class AudioInfo(
    val newsId: String = "",
    val title: String = "",
    val subTitle: String = "",
    val audioUrl: String = "",
    val image: String = "",
    var isPlaying: Boolean = false,
    var lastPosition: Long = 0,
    var permaLink: String = "",
    var catSlug: String = ""
) : Parcelable
