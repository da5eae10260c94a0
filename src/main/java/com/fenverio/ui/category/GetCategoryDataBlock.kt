/*
 * Emits a loading state with no data, then the repository's category result for the key, into the
 * caller's LiveData scope, reaching the repository through the given view model.
 */
package com.fenverio.ui.category

import androidx.lifecycle.LiveDataScope
import com.fenverio.data.model.CategoryDataResponseModel
import com.fenverio.data.model.vo.Resource

internal suspend fun LiveDataScope<Resource<CategoryDataResponseModel>>.getCategoryDataBlock(
    categoryNewsViewModel: CategoryNewsViewModel,
    categoryKey: String
) {
    emit(Resource.Methods.loading(null))
    emit(categoryNewsViewModel.categoryNewsRepository.getCategoryData(categoryKey))
}
