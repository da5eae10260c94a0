/*
 * Wraps each AuthorApiService request in newStoreCall, and for the author requests reads
 * PreferenceLab's user access token inside the block rather than storing it.
 */
package com.fenverio.data.repo.author

import com.fenverio.data.net.net.newStoreCall
import com.fenverio.data.net.service.AuthorApiService
import com.fenverio.data.preference.PreferenceLab
import javax.inject.Inject

class AuthorRepository @Inject constructor(
    var authorApiService: AuthorApiService,
    var preferenceLab: PreferenceLab
) {


    /**
     * The only request here sent without the access token; it passes the fixed platform string
     * instead.
     */
    suspend fun getAppUpdateVersion() = newStoreCall {
        authorApiService.getAppVersion("android")
    }

    suspend fun getAuthorData () = newStoreCall {
        authorApiService.getAuthors(preferenceLab.userAccessToken)
    }

    suspend fun getAuthorDetailData (author: String) = newStoreCall {
        authorApiService.getAuthorDetail(preferenceLab.userAccessToken, author)
    }

    /**
     * The service takes the token first, then page, author and size, which is not this method's
     * parameter order.
     */
    suspend fun getAuthorDetailPaginated (page: Int, author: String, size: Int) = newStoreCall {
        authorApiService.getAuthorDetailPaginated(preferenceLab.userAccessToken, page, author, size)
    }

    suspend fun getAuthorListData () = newStoreCall {
        authorApiService.getAuthorList(preferenceLab.userAccessToken)
    }

}
