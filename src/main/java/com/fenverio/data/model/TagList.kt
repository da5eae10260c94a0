package com.fenverio.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

// data class used for data parsing from json  that for tagList
@Parcelize
@Serializable
data class TagList(
    val tag_id: String? = "",
    val tag_name: String? = "",
    val cat_id: String? = "",
    val newslist: ArrayList<News>? = arrayListOf()
):Parcelable
