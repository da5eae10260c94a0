/*
 * Runs a news search for a keyword, category and date range, sending the stored user access token
 * with every request and returning whatever newStoreCall produces around the service call.
 */
package com.fenverio.data.repo.search

import com.fenverio.data.net.net.newStoreCall
import com.fenverio.data.net.service.SearchNewsApiService
import com.fenverio.data.preference.PreferenceLab

class SearchNewsRepository(
    var preferenceLab: PreferenceLab,
    var searchNewsApiService: SearchNewsApiService
) {

    suspend fun getSearchData(
        searchKeyWord: String,
        categoryKeyWord: String,
        fromDate: String,
        toDate: String,
    ) = newStoreCall {
        // The literals 0 and 100 sit in fixed positions between the category and the from-date, so
        // every search sends the same two values.
        searchNewsApiService.searchNews(
            preferenceLab.userAccessToken,
            searchKeyWord,
            categoryKeyWord,
            0,
            100,
            fromDate,
            toDate
        )
    }
}
