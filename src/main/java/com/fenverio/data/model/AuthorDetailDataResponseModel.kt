/*
 * Holds an author's detail response, with three article lists and the author record, and can be
 * parsed from JSON and passed between Android components as a Parcelable.
 */
package com.fenverio.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every parameter has a default, so missing JSON keys leave empty lists, false and zero, while an
 * explicit JSON null can still make the nullable lists null.
 */
@Serializable
@Parcelize
data class AuthorDetailDataResponseModel(
    val code: Int = 0,
    val status: Boolean = false,

    @SerializedName("top_articles")
    val top_articles: ArrayList<News>? = ArrayList(),

    @SerializedName("latest_articles")
    val latest_articles: ArrayList<News>? = ArrayList(),

    val featured: ArrayList<News>? = ArrayList(),

    @SerializedName("author_detail")
    val author_detail: Author = Author()


) : Parcelable
