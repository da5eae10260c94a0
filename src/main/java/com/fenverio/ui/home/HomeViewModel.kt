/*
 * Serves home screen data and poll actions as LiveData and holds small pieces of screen state that
 * its observers share. Each fetch runs in a liveData builder on the IO dispatcher. It emits a
 * loading state first and then the Resource the repository returns, so observers see loading
 * before the result.
 */
package com.fenverio.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.fenverio.data.model.GetPollDataResponse
import com.fenverio.data.model.HomeDataResponseModel
import com.fenverio.data.model.UpdatePollDataResponse
import com.fenverio.data.model.vo.Resource
import com.fenverio.data.model.vo.Resource.Methods.loading
import com.fenverio.data.preference.PreferenceLab
import com.fenverio.data.repo.home.HomeRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val repository: HomeRepository,
    val preferenceLab: PreferenceLab
) : ViewModel() {

    /**
     * The loading state carries no data here, and the repository is called with "android" as the
     * platform.
     */
    fun getPollArchiveData(
        poll_id:String
    ): LiveData<Resource<GetPollDataResponse>> = liveData(Dispatchers.IO) {
        emit(loading(null))
        val resource = repository.getPollArchiveData(poll_id,"android")
        emit(resource)
    }

    fun updatePollAnswer(
        answer_id: Int,
        questionId: String
    ): LiveData<Resource<UpdatePollDataResponse>> = liveData(Dispatchers.IO) {
        emit(loading(null))
        // The service takes the platform as deviceSource and questionId (the device id) as deviceId.
        val resource = repository.updatePollAnswer("android", questionId, answer_id)
        emit(resource)
    }


    /**
     * The loading state carries the home data cached in preferences, so the screen can show the
     * last saved content until the repository result arrives.
     */
    fun getHomeData(): LiveData<Resource<HomeDataResponseModel>> = liveData(Dispatchers.IO) {
        emit(loading(preferenceLab.getNewsHomeData()))
        val resource = repository.getHomeData()
        emit(resource)
    }

    /**
     * Returns the cached home data, or an empty model when nothing is cached, so callers never get
     * null.
     */
    fun getRecentHomeData() = preferenceLab.getNewsHomeData() ?: HomeDataResponseModel()

    var dataLoaded = false
    var homeData : HomeDataResponseModel? = null

    var featureTagName = ""

    /**
     * Each MutableLiveData here is paired with a read-only LiveData property that returns the same
     * instance.
     */
    val mutableTagId = MutableLiveData<Pair<String, Int>>()
    val tagId: LiveData<Pair<String, Int>> get() = mutableTagId


    val mutableCatId = MutableLiveData<Pair<String, Int>>()
    val catId: LiveData<Pair<String, Int>> get() = mutableCatId


    val _pradeshSlug = MutableLiveData<String>()
    var pradeshSlug: LiveData<String> = _pradeshSlug

    val _featureSlug = MutableLiveData<String>()
    var featureSlug: LiveData<String> = _featureSlug

}
