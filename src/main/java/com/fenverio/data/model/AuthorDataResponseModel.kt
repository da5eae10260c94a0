/*
 * Response payload with a code, a status flag and three lists of articles and authors, read by
 * Gson through snake_case keys and passed between Android components as a Parcelable.
 */
package com.fenverio.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * An explicit JSON null can still leave a list null despite its empty default.
 */
@Parcelize
@Serializable
data class AuthorDataResponseModel(
    val code: Int = 0,
    val status: Boolean = false,
    @SerializedName("top_articles")
    val top_articles: ArrayList<News>? = ArrayList(),
    @SerializedName("latest_articles")
    val latest_articles: ArrayList<News>? = ArrayList(),
    @SerializedName("top_authors")
    val top_authors: ArrayList<Author>? = ArrayList()
):Parcelable
