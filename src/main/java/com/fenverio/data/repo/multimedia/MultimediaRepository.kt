/*
 * Fetches multimedia data for a given date, passing the caller's access token and date string
 * unchanged to MultimediaApiService inside newStoreCall and returning the resulting Resource.
 */
package com.fenverio.data.repo.multimedia

import com.fenverio.data.model.MultimediaDataResponseModel
import com.fenverio.data.model.vo.Resource
import com.fenverio.data.net.net.newStoreCall
import com.fenverio.data.net.service.MultimediaApiService
import com.fenverio.data.preference.PreferenceLab
import javax.inject.Inject

class MultimediaRepository @Inject constructor(
    var multimediaApiService: MultimediaApiService,
    var preferenceLab: PreferenceLab
) {


    suspend fun getMultimediaDate(accessToken:String,date:String): Resource<MultimediaDataResponseModel> {
        return newStoreCall {
            // The date string is forwarded as is, with no parsing or checking in this method.
            multimediaApiService.getMultimedia(accessToken,date)
        }
    }

}
