package com.fenverio.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * One story on an e-paper page.
 */
@Parcelize
@Serializable
data class EPaperNews(
    val id: String? = "",
    val title: String? = "",
    val category: String? = "",
    val story: String? = "",
    val author_names: String? = "",
    val subtitle_1: String? = "",
    val thumb_path: String? = ""
) : Parcelable
