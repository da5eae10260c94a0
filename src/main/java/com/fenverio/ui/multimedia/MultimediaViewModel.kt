/*
 * Holds the multimedia screen's state and exposes LiveData loaders. Each loader runs on the IO
 * dispatcher and emits a loading Resource before the repository result. The plain fields keep the
 * scroll position, the selected tab and the load flag for as long as the ViewModel lives.
 */
package com.fenverio.ui.multimedia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.fenverio.data.model.CategoryDataResponseModel
import com.fenverio.data.model.Multimedia
import com.fenverio.data.model.MultimediaDataResponseModel
import com.fenverio.data.model.vo.Resource
import com.fenverio.data.preference.PreferenceLab
import com.fenverio.data.repo.category.CategoryNewsRepository
import com.fenverio.data.repo.multimedia.MultimediaRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.Pair
import kotlinx.coroutines.Dispatchers

/**
 * Hilt injects the three dependencies. preferenceLab and multimediaRepository stay public so
 * emitMultimediaDate can reach them.
 */
@HiltViewModel
class MultimediaViewModel @Inject constructor(
    val preferenceLab: PreferenceLab,
    val multimediaRepository: MultimediaRepository,
    private val categoryNewsRepository: CategoryNewsRepository
) : ViewModel() {

    var dataLoaded: Boolean = false
    var scrollPosition: Int = 0
    var multiMediaData: Multimedia? = null

    var selectedTabIndex = -1
    var selectedTabTitle: String = "Multimedia"

    private val _tagId: MutableLiveData<Pair<String, Int>> = MutableLiveData()
    /**
     * This is the same MutableLiveData instance as _tagId, so callers can set values on it
     * directly.
     */
    val tagId: MutableLiveData<Pair<String, Int>> = _tagId

    /**
     * Each call returns a new LiveData that fetches the "audio" category once it is observed.
     */
    fun getMultimediaAudioDate(): LiveData<Resource<CategoryDataResponseModel>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        emit(
            categoryNewsRepository.getCategoryData("audio")
        )
    }

    /**
     * Falls back to a new Multimedia() when nothing is cached.
     */
    fun getRecentMultiMediaData() = preferenceLab.getMultiMediaData()?.multimedia ?: Multimedia()

    fun getMultimediaDate(deviceId: String, deviceSource: String): LiveData<Resource<MultimediaDataResponseModel>> =
        liveData(Dispatchers.IO) {
            // deviceId and deviceSource are passed through in order as the type and date
            // parameters.
            emitMultimediaDate(this@MultimediaViewModel, deviceId, deviceSource)
        }
}
