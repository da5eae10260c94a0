package com.fenverio.data.repo.games

import com.fenverio.data.model.GamesDataResponseModel
import com.fenverio.data.net.net.newStoreCall
import com.fenverio.data.net.service.GamesApiService
import com.fenverio.data.preference.PreferenceLab
import javax.inject.Inject

class GamesRepository {

    /**
     * Field-injected: must be injected before getGamesDate runs, or reading the lateinit throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var gamesApiService: GamesApiService

    @Inject
    lateinit var preferenceLab: PreferenceLab


    suspend fun getGamesDate(): GamesDataResponseModel {
        return newStoreCall {
            gamesApiService.getGames()
        }
    }

}
