/*
 * Holds the fields of a single news item's detail view, with nullable fields defaulting to empty
 * values.
 */
package com.fenverio.data.model

data class NewsDetails(
        val audio_path: String? = "",
        val authors: ArrayList<AuthorForDetail>? = arrayListOf(),
        val cat_slug: String? = "",
        val category: String? = "",
        var is_bookmark: Int? = 0,
        val link: String? = "",
        val news_id: String? = "",
        val news_date: String? = "",
        val story: String? = "",
        val summary: String? = "",
        val thumb_path: String? = "",
        val time_ago: String? = "",
        val title: String? = "",
        val is_premiun: Boolean = true,
        val video_path: String? = "",
        val permalink: String? = null,
        val has_en: Int? = 0
)
