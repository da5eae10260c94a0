/*
 * Models a decoded news detail response: one main News item, four News lists and three strings.
 */
package com.fenverio.data.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization can decode JSON missing any of these
 * fields.
 */
@Serializable
data class NewsDetailDataResponseModel(
    val newsdetails: News = News(),
    val related_stories: List<News> = emptyList(),
    val trending_news: List<News> = emptyList(),
    val more_from_editors: List<News> = emptyList(),
    val related_news: List<News> = emptyList(),
    val layout: String = "",
    val time_ago: String = "",
    val news_type: String = ""
)
