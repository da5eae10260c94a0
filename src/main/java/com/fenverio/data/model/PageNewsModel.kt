/*
 * Holds one e-paper page with its image string and its EPaperNews list; it can be passed in
 * Android bundles and decoded with kotlinx serialization.
 */
package com.fenverio.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Absent fields take these defaults; page_number falls back to -1.
 */
@Parcelize
@Serializable
data class PageNewsModel(
    val page_number : Int = -1,
    val image : String = "",
    val news_list : ArrayList<EPaperNews>? = ArrayList()
) : Parcelable
