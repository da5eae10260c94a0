/*
 * Emits a loading state with no data, then the repository's tag result for the key, following the
 * same two-step order as the category block.
 */
package com.fenverio.ui.category

import androidx.lifecycle.LiveDataScope
import com.fenverio.data.model.CategoryDataResponseModel
import com.fenverio.data.model.vo.Resource

internal suspend fun LiveDataScope<Resource<CategoryDataResponseModel>>.getTagDataBlock(
    categoryNewsViewModel: CategoryNewsViewModel,
    categoryKey: String
) {
    emit(Resource.Methods.loading(null))
    emit(categoryNewsViewModel.categoryNewsRepository.getTagData(categoryKey))
}
