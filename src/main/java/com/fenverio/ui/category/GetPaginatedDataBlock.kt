/*
 * Emits only the repository's paginated result for the key, with no loading state first, so an
 * observer's first value from this stream is the finished result.
 */
package com.fenverio.ui.category

import androidx.lifecycle.LiveDataScope
import com.fenverio.data.model.CategoryDataResponseModel
import com.fenverio.data.model.vo.Resource

internal suspend fun LiveDataScope<Resource<CategoryDataResponseModel>>.getPaginatedDataBlock(
    categoryNewsViewModel: CategoryNewsViewModel,
    categoryKey: String
) {
    emit(categoryNewsViewModel.categoryNewsRepository.getPaginatedData(categoryKey))
}
