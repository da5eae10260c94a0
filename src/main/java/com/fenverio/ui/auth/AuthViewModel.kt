/*
 * Exposes authentication actions to the UI as LiveData. Each call returns a new LiveData that runs
 * on the IO dispatcher. It first emits a loading Resource, then the result returned by
 * AuthRepository. Nothing is cached, so calling a method again builds a new LiveData that makes
 * its own repository call.
 */
package com.fenverio.ui.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.fenverio.data.model.UserModel
import com.fenverio.data.model.vo.Resource
import com.fenverio.data.preference.PreferenceLab
import com.fenverio.data.repo.auth.AuthRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

@HiltViewModel
class AuthViewModel @Inject constructor(
    val preferenceLab: PreferenceLab,
    private val authRepository: AuthRepository
) : ViewModel() {

    /**
     * The initial value is set in apply, so observers receive this text as soon as they subscribe.
     */
    private val _text = MutableLiveData<String>().apply {
        value = "This is dashboard Fragment"
    }
    val text: LiveData<String> = _text

    //auth
    fun loginUser(user: UserModel) = liveData(Dispatchers.IO) {
        // The liveData block starts only when the LiveData is observed. Loading is emitted before
        // the suspending repository call so observers can show progress.
        emit(Resource.loading(null))
        emit(authRepository.loginUser(user))
    }


    fun forgotPassword(mobile: String) = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        emit(authRepository.forgotPassword(mobile))
    }

    fun register(
        facebookId: String,
        fullName: String,
        email: String,
        loginType: String,
        password: String,
        profilePictureUrl: String
    ) =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            // The third argument is always sent as an empty string; callers of register cannot
            // supply it.
            emit(authRepository.registerUser(facebookId, fullName, "", email, loginType, password, profilePictureUrl))
        }

    fun changePassword(oldPassword: String, newPassword: String) =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            emit(authRepository.changePassword(oldPassword, newPassword))
        }

    fun deactivateAccount(password: String, type: String) =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            emit(authRepository.deactivateUser(password, type))
        }


}
