/*
 * Exposes author-screen data to the UI as LiveData streams. Each stream is built with the liveData
 * builder on the IO dispatcher, so its repository call runs off the main thread once the stream is
 * observed. Every call returns a new LiveData. All streams except updateAppVersion emit a loading
 * Resource first and then the repository result. The detail and paginated streams pass their
 * LiveDataScope and this view model to top-level extension functions, which do the emitting
 * through authorRepository.
 */
package com.fenverio.ui.author

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.fenverio.data.model.AuthorDataResponseModel
import com.fenverio.data.model.News
import com.fenverio.data.model.vo.Resource
import com.fenverio.data.preference.PreferenceLab
import com.fenverio.data.repo.author.AuthorRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

@HiltViewModel
class LekhekViewModel @Inject constructor(
    val preferenceLab: PreferenceLab,
    val authorRepository: AuthorRepository
) : ViewModel() {

    var authorId: Int = 0
    var paginatedIndex: Int = 0
    var latestAllDataFetched = false
    var topViewedAllDataFetched = false
    var loading: Boolean = false
    var authorNewsList = arrayListOf<News>()

    private val _text = MutableLiveData<String>().apply {
        value = "This is dashboard Fragment"
    }
    val text: LiveData<String> = _text

    fun updateAppVersion() = liveData(Dispatchers.IO) {
        emit(authorRepository.getAppUpdateVersion())
    }

    /**
     * The loading state carries the author screen data cached in preferences, so observers can
     * show it while the fresh fetch runs. That cached value may be null, as recentAuthorData's
     * nullable type shows.
     */
    fun getAuthorData() = liveData(Dispatchers.IO) {
        emit(Resource.loading(preferenceLab.authorScreenData))
        emit(authorRepository.getAuthorData())
    }

    fun getAuthorListData() = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        emit(authorRepository.getAuthorListData())
    }

    val recentAuthorData: AuthorDataResponseModel?
        get() = preferenceLab.authorScreenData
    var dataLoaded = false

    fun getAuthorDetailData(slug: String) =
        liveData(Dispatchers.IO) { emitAuthorDetailData(this@LekhekViewModel, slug) }

    fun getAuthorDetailPaginated(authorId: Int, keyword: String, pageSize: Int) =
        liveData(Dispatchers.IO) { emitAuthorDetailPaginated(this@LekhekViewModel, authorId, keyword, pageSize) }
}
