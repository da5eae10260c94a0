/*
 * Exposes home, poll archive and poll answer requests, each wrapping one HomeApiService call in
 * newStoreCall and returning its Resource. Only the home request takes its access token from
 * preferenceLab; the two poll methods use whatever token the caller passes in.
 */
package com.fenverio.data.repo.home

import com.fenverio.data.model.GetPollDataResponse
import com.fenverio.data.model.HomeDataResponseModel
import com.fenverio.data.model.UpdatePollDataResponse
import com.fenverio.data.model.vo.Resource
import com.fenverio.data.net.net.newStoreCall
import com.fenverio.data.net.service.HomeApiService
import com.fenverio.data.preference.PreferenceLab
import javax.inject.Inject

class HomeRepository @Inject constructor(
    var homeApiService: HomeApiService,
    var preferenceLab: PreferenceLab
) {


    suspend fun getHomeData(): Resource<HomeDataResponseModel> {
        return newStoreCall {
            // The stored token is read inside the block handed to newStoreCall, not at the moment
            // getHomeData is entered.
            homeApiService.getHome(preferenceLab.userAccessToken)
        }
    }

    suspend fun getPollArchiveData(accessToken: String, date:String): Resource<GetPollDataResponse> {
        return newStoreCall {
            homeApiService.getPoll(accessToken,date)
        }
    }

    suspend fun updatePollAnswer(
        accessToken: String,
        pollId:String,
        answerIndex:Int
    ): Resource<UpdatePollDataResponse> {
        return newStoreCall {
            homeApiService.updatePoll(accessToken,pollId,answerIndex)
        }
    }



}
