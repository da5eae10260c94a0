/*
 * Groups one show's videos with its id and name, and the video list defaults to empty.
 */
package com.fenverio.data.model

import kotlinx.serialization.Serializable

@Serializable
data class KantipurVideo(
    val data: ArrayList<KantipurVideosData> = ArrayList(),
    val show_id: String,
    val show_name: String
)
