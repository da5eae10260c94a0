/*
 * Pairs a news item's details with its list of related news.
 */
package com.fenverio.data.model

data class NewsDetailResponseModel(
        val newsdetails: NewsDetails? = NewsDetails(),
        val related_news: ArrayList<News>? = arrayListOf()
)
