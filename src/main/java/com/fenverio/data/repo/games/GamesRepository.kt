/*
 * Fetches games data by handing the parameterless service call to newStoreCall and returning the
 * Resource that call produces, so callers get a Resource wrapper rather than the raw service
 * response.
 */
package com.fenverio.data.repo.games

import com.fenverio.data.model.GamesDataResponseModel
import com.fenverio.data.model.vo.Resource
import com.fenverio.data.net.net.newStoreCall
import com.fenverio.data.net.service.GamesApiService
import com.fenverio.data.preference.PreferenceLab
import javax.inject.Inject

class GamesRepository @Inject constructor(
    var gamesApiService: GamesApiService,
    var preferenceLab: PreferenceLab
) {


    suspend fun getGamesData(): Resource<GamesDataResponseModel> {
        return newStoreCall {
            gamesApiService.getGames()
        }
    }

}
