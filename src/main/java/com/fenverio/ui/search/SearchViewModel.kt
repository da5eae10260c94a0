/*
 * Exposes a search request as LiveData that first emits a loading Resource with no data and then
 * emits whatever Resource the repository returns for the given keyword, category, tag and filter.
 */
package com.fenverio.ui.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.fenverio.data.model.SearchResponseModel
import com.fenverio.data.model.vo.Resource
import com.fenverio.data.preference.PreferenceLab
import com.fenverio.data.repo.search.SearchNewsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SearchViewModel @Inject constructor(
    val preferenceLab: PreferenceLab,
    private val searchNewsRepository: SearchNewsRepository
) : ViewModel() {

    internal fun getSearchData(keyword: String,catId: String,tagId: String, filter: String) =
        liveData<Resource<SearchResponseModel>> {
            emit(Resource.loading(null))
            // The repository call runs inside the liveData coroutine block, so it starts only once
            // the LiveData gains an active observer.
            val source = searchNewsRepository.getSearchData(keyword,catId,tagId, filter)
            emit(source)
        }
}
