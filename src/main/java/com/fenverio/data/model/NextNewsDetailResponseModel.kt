/*
 * Pairs the details of the next article with its related news list in a single response payload.
 */
package com.fenverio.data.model

data class NextNewsDetailResponseModel(
    val next_news: NewsDetails? = NewsDetails(),

    val related_news: ArrayList<News>? = ArrayList()
) {
    override fun toString(): String {
        return "NextNewsDetailResponseModel(next_news=$next_news, related_news=$related_news)"
    }
}
