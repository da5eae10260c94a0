/*
 * Turns each repository request for the news detail screen into LiveData that runs on the IO
 * dispatcher. Each one emits a loading resource first and then the repository's result. Every call
 * builds a new LiveData, so repeated calls, such as one per bookmark click, make separate
 * requests.
 */
package com.fenverio.ui.newsDetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.fenverio.data.model.vo.Resource
import com.fenverio.data.preference.PreferenceLab
import com.fenverio.data.repo.newsDetail.NewsDetailRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

@HiltViewModel
class NewsDetailViewModel @Inject constructor(val preferenceLab: PreferenceLab,
    val newsDetailRepository: NewsDetailRepository
) : ViewModel() {

    fun getNewsDetailData(catSlug: String, newsId: String?, newsDate: String?) =
        liveData(Dispatchers.IO) {
            emit(Resource.Methods.loading(null))
            emit(newsDetailRepository.getNewsDetailDate(catSlug, newsId, newsDate, "android"))
        }

    fun getNewsDetailDataEnglish(
        permalink: String?,
        newsDate: String?
    ) = liveData(Dispatchers.IO) {
        emit(
            Resource.loading(
                null
            )
        )
        emit(
            newsDetailRepository.getNewsDetailDataEnglish(
                permalink,
                newsDate
            )
        )
    }

    /**
     * A null id is passed on to the repository as it is.
     */
    fun removeBookMarK(newsId: String?) = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        emit(newsDetailRepository.removeBookMark(newsId))
    }

    fun saveBookMarK(newsId: String?, newsDate: String?) = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        emit(newsDetailRepository.saveBookMark(newsId, newsDate))
    }
}
