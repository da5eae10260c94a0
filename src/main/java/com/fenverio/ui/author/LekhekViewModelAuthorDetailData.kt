/*
 * Emits a loading Resource with no data, then the repository's author detail result for the given
 * slug, into the scope from getAuthorDetailData.
 */
package com.fenverio.ui.author

import androidx.lifecycle.LiveDataScope

import com.fenverio.data.model.AuthorDetailDataResponseModel
import com.fenverio.data.model.vo.Resource

internal suspend fun LiveDataScope<Resource<AuthorDetailDataResponseModel>>.emitAuthorDetailData(viewModel: LekhekViewModel, slug : String) {
    emit(Resource.loading(null))
    emit(viewModel.authorRepository.getAuthorDetailData(slug))
}
