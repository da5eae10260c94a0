/*
 * A Hilt-injected ViewModel exposes repository fetches as LiveData streams. Each method uses the
 * liveData builder on the IO dispatcher to emit a loading Resource first, then whatever Resource
 * the repository call returns. The e-paper stream alone seeds its loading state with cached data
 * from preferenceLab; the others start empty.
 */
package com.fenverio.ui.audioAll

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.fenverio.data.model.CartoonItemResponseModel
import com.fenverio.data.model.CategoryDataResponseModel
import com.fenverio.data.model.EPaperListResponseModel
import com.fenverio.data.model.EpisodeDetailResponse
import com.fenverio.data.model.LatestNewsModel
import com.fenverio.data.model.SavedListResponseModel
import com.fenverio.data.model.vo.Resource
import com.fenverio.data.preference.PreferenceLab
import com.fenverio.data.repo.category.CategoryNewsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

@HiltViewModel
class AudioAllViewModel @Inject constructor(
    val preferenceLab: PreferenceLab,
    private val categoryNewsRepository: CategoryNewsRepository
) : ViewModel() {

    /**
     * Each call builds a new LiveData, so calling again repeats the fetch instead of sharing an
     * earlier result.
     */
    fun getCartoonData(): LiveData<Resource<CartoonItemResponseModel>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        emit(categoryNewsRepository.getCartoonData())
    }

    fun getEPaper(): LiveData<Resource<EPaperListResponseModel>> = liveData(Dispatchers.IO) {
        // Show the cached e-paper data while the fresh list loads
        emit(Resource.loading(preferenceLab.getEPaperData()))
        // The repository result is emitted as given and replaces the cached loading value,
        // whatever its status.
        emit(categoryNewsRepository.getEPaper())
    }

    fun getLatestNewsData(): LiveData<Resource<LatestNewsModel>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        emit(categoryNewsRepository.getLatestNewsData())
    }

    fun getSavedArticles(): LiveData<Resource<SavedListResponseModel>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        emit(categoryNewsRepository.getSavedArticles())
    }

    /**
     * categoryId is passed to the repository unchanged, so one stream is built per category
     * requested.
     */
    fun getCategoryData(categoryId: String): LiveData<Resource<CategoryDataResponseModel>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            emit(categoryNewsRepository.getCategoryData(categoryId))
        }

    fun getEpisodes(id: Int): LiveData<Resource<EpisodeDetailResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        emit(categoryNewsRepository.getEpisodes(id))
    }
}
