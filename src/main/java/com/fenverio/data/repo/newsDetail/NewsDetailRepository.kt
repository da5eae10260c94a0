/*
 * Wraps the news-detail, English-detail and bookmark requests to NewsDetailApiService in
 * newStoreCall blocks. The access token is read from preferenceLab inside each block. The two
 * injected dependencies are the repository's only state.
 */
package com.fenverio.data.repo.newsDetail

import com.fenverio.data.net.net.newStoreCall
import com.fenverio.data.net.service.NewsDetailApiService
import com.fenverio.data.preference.PreferenceLab

class NewsDetailRepository(
    var preferenceLab: PreferenceLab,
    var newsDetailApiService: NewsDetailApiService
) {

    @Throws(Exception::class)
    suspend fun getNewsDetailDataEnglish(newsId: String?, sectionName: String?) = newStoreCall {
        // newsId and sectionName are joined into one path value, so "42" and "sports" give
        // "42/sports"; a null part is interpolated as the text "null".
        newsDetailApiService.getEnglishNewsDetail(
            preferenceLab.userAccessToken,
            "android",
            "$newsId/$sectionName"
        )
    }

    @Throws(Exception::class)
    suspend fun getNewsDetailDate(
        newsId: String,
        section: String?,
        type: String?,
        language: String
    ) = newStoreCall {
        // Builds the same joined id/section path as the English request, but sends no platform
        // value and passes type and language as separate arguments.
        newsDetailApiService.getNewsDetail(
            preferenceLab.userAccessToken,
            "$newsId/$section",
            type,
            language
        )
    }


    @Throws(Exception::class)
    suspend fun saveBookMark(newsId: String?, type: String?) = newStoreCall {
        newsDetailApiService.saveNews(
            preferenceLab.userAccessToken,
            newsId,
            type
        )
    }


    @Throws(Exception::class)
    suspend fun removeBookMark(newsId: String?) = newStoreCall {
        // Removal identifies the saved news by newsId alone and sends no type, unlike
        // saveBookMark.
        newsDetailApiService.deleteSavedNews(
            preferenceLab.userAccessToken,
            newsId
        )
    }
}
