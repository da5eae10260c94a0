package com.fenverio.data.repo.home

import com.fenverio.data.model.GetPollDataResponse
import com.fenverio.data.model.HomeDataResponseModel
import com.fenverio.data.model.UpdatePollDataResponse
import com.fenverio.data.net.net.newStoreCall
import com.fenverio.data.net.service.HomeApiService
import com.fenverio.data.preference.PreferenceLab
import javax.inject.Inject

class HomeRepository {

    /**
     * Both lateinit fields must be injected before any method runs; reading either earlier throws.
     */
    @Inject
    lateinit var homeApiService: HomeApiService

    @Inject
    lateinit var preferenceLab: PreferenceLab


    suspend fun getHomeData(): HomeDataResponseModel {
        return newStoreCall {
            // The token is read from preferenceLab when the block runs, rather than passed in as
            // in the poll calls.
            homeApiService.getHome(preferenceLab.userAccessToken)
        }
    }

    suspend fun getPollArchiveData(accessToken: String, date:String): GetPollDataResponse {
        return newStoreCall {
            homeApiService.getPoll(accessToken,date)
        }
    }

    suspend fun updatePollAnswer(
        accessToken: String,
        pollId:String,
        answerIndex:Int
    ): UpdatePollDataResponse {
        return newStoreCall {
            homeApiService.updatePoll(accessToken,pollId,answerIndex)
        }
    }



}
