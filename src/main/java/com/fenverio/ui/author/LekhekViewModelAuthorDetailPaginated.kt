/*
 * Emits a loading Resource with no data, then passes the author id, keyword and page size
 * unchanged to the repository and emits its paginated result.
 */
package com.fenverio.ui.author

import androidx.lifecycle.LiveDataScope

import com.fenverio.data.model.AuthorDetailPaginatedResponse
import com.fenverio.data.model.vo.Resource

internal suspend fun LiveDataScope<Resource<AuthorDetailPaginatedResponse>>.emitAuthorDetailPaginated(viewModel: LekhekViewModel, authorId : Int, keyword : String, pageSize : Int) {
    emit(Resource.loading(null))
    emit(viewModel.authorRepository.getAuthorDetailPaginated(authorId, keyword, pageSize))
}
