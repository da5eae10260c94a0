/*
 * Wraps repository calls in LiveData streams whose blocks run on the IO dispatcher once the
 * LiveData gains an active observer. Each getter builds a new LiveData, so every call starts a
 * fresh request rather than sharing a cached one. Category and tag data go through package
 * extension functions that receive this view model to reach its repository.
 */
package com.fenverio.ui.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.fenverio.data.model.CategoryDataResponseModel
import com.fenverio.data.model.LatestNewsModel
import com.fenverio.data.model.vo.Resource
import com.fenverio.data.preference.PreferenceLab
import com.fenverio.data.repo.category.CategoryNewsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

@HiltViewModel
class CategoryNewsViewModel @Inject constructor(
    val preferenceLab: PreferenceLab,
    val categoryNewsRepository: CategoryNewsRepository
): ViewModel() {

    fun getLatestNewsData(): LiveData<Resource<LatestNewsModel>> = liveData(Dispatchers.IO) {

        // Loading with no data goes out first so observers can show progress while the suspend
        // call runs.
        emit(Resource.Methods.loading(null))
        emit(categoryNewsRepository.getLatestNewsData())

    }

    fun getCategoryData(categoryKey: String): LiveData<Resource<CategoryDataResponseModel>> =
        liveData(Dispatchers.IO) { getCategoryDataBlock(this@CategoryNewsViewModel, categoryKey) }

    /**
     * Unlike the other getters, this stream never emits a loading state.
     */
    fun getPaginatedData(categoryKey: String): LiveData<Resource<CategoryDataResponseModel>> =
        liveData(Dispatchers.IO) { getPaginatedDataBlock(this@CategoryNewsViewModel, categoryKey) }

    fun getTagData(categoryKey: String): LiveData<Resource<CategoryDataResponseModel>> =
        liveData(Dispatchers.IO) { getTagDataBlock(this@CategoryNewsViewModel, categoryKey) }
}
