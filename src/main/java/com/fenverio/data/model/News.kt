/*
 * Models one news item as received from JSON and passed between Android components. Gson reads it
 * using the SerializedName keys. Kotlinx serialization and Parcelize derive their formats from the
 * constructor properties. The computed properties at the end give string views of that same state.
 */
package com.fenverio.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Only primary-constructor properties are parcelled, compared and copied, so the computed aliases
 * below hold no state of their own. relatedNews nests further News objects, and the var fields can
 * change after parsing.
 */
@Parcelize
@Serializable
data class News(
    val news_id: String? = "",
    val title: String? = "",
    val image: String? = null,
    val thumb_path: String? = null,
    val cat_slug: String? = "",
    val category: String? = "",
    val video_path: String? = null,
    val audio_path: String? = null,
    @SerializedName("audio_link")
    val audioLink: String? = null,
    val audio_source: String? = null,
    val audio_time: String? = null,
    @SerializedName("summary")
    val summary: String? = "",
    @SerializedName("author_ids")
    val author_ids: String? = "",
    val author_names: String? = "",
    val tags: String? = "",
    val tag_ids: String? = "",
    val time_ago: String? = "",
    val news_type: String? = "",
    val read_time: String? = "6 min read",
    val title_en: String? = "",
    val subTitle: String? = "",
    val summary_en: String? = "",
    val story: String? = "",
    @SerializedName("news_date")
    val news_date: String? = "",
    val relatedNews: List<News>? = listOf(),
    @SerializedName("image_detail")
    val imageDetails: List<String>? = listOf(),
    val link: String? = "",
    @SerializedName("pub_date")
    var pub_date: String? = "",
    @SerializedName("is_bookmark")
    var is_bookmark: Int? = 0,
    @SerializedName("has_video")
    var has_video: Int = 0,
    @SerializedName("timeline_updated_at")
    var timeLineUpdatedAt: String? = "",
    @SerializedName("has_audio")
    var has_audio: Int = 0,
    var has_en: Int = 0,
    var isPlaying: Boolean = false,
    var permalink: String? = "",
    val time: String? = "",
    val eventTitle: String? = "",
    val eventTimeAgo: String? = "",
    val layout: String? = "",
    val share_count: String? = "",
    val authors: List<Author>? = listOf(),
    val cat_detail: CategoryListItem = CategoryListItem(),
    val tag_id: String? = "",
    val subtitle_1: String? = ""

) : Parcelable {
    /** The older screens' names for news_id, news_date, has_audio and is_bookmark ("1" or "0"). */
    val id: String? get() = news_id
    val newsDate: String? get() = news_date
    val hasAudio: String get() = has_audio.toString()
    // Reads "null" when is_bookmark is null, since Kotlin's toString on a nullable Int returns
    // "null" for null.
    val isBookmarked: String get() = is_bookmark.toString()
    // Round-trips through is_bookmark. Setting "1" stores 1 and reads back "1", while a
    // non-numeric string such as "yes" stores null, which then reads back as "null".
    var bookmarked: String
        get() = is_bookmark.toString()
        set(value) { is_bookmark = value.toIntOrNull() }
}
