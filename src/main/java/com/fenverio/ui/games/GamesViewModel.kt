/*
 * Exposes the games request as LiveData that first emits a loading Resource with no data, then the
 * repository's result.
 */
package com.fenverio.ui.games

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.fenverio.data.model.GamesDataResponseModel
import com.fenverio.data.model.vo.Resource
import com.fenverio.data.preference.PreferenceLab
import com.fenverio.data.repo.games.GamesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

@HiltViewModel
class GamesViewModel @Inject constructor(val preferenceLab: PreferenceLab, private val gamesRepository: GamesRepository) :
    ViewModel() {

    /**
     * The block runs on the IO dispatcher once the LiveData is observed; every call builds a new
     * LiveData, so every call makes its own repository request.
     */
    fun getGamesData(): LiveData<Resource<GamesDataResponseModel>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        emit(gamesRepository.getGamesData())
    }
}
