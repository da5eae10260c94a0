/*
 * Each account operation (login, registration, deactivation, password reset and password change)
 * is a suspend call that passes its arguments to AuthApiService inside newStoreCall. Deactivation
 * and password change read the access token from PreferenceLab when their block runs, so those
 * values must already be stored. Password change also reads the stored email there.
 */
package com.fenverio.data.repo.auth

import com.fenverio.data.model.UserModel
import com.fenverio.data.net.net.newStoreCall
import com.fenverio.data.net.service.AuthApiService
import com.fenverio.data.preference.PreferenceLab

class AuthRepository(
    var loginApiService: AuthApiService,
    val preferenceLab: PreferenceLab
) {
    val retrofit = ""

    suspend fun loginUser(userModel: UserModel) = newStoreCall {
        loginApiService.login(userModel.username, userModel.password)
    }

    suspend fun deactivateUser(username: String, password: String) = newStoreCall {
        loginApiService.deactivateAccount(
            preferenceLab.userAccessToken,
            "deactivate", username,password
        )
    }

    suspend fun registerUser(
        facebookId: String,
        fullName: String,
        facebookDetails:String,
        email:String,
        loginType:String,
        password: String,
        profilePictureUrl: String
    ) = newStoreCall {
        // Every registration sends the fixed value "ekantipur" as its site.
        loginApiService.register(
            facebookId,
            fullName,
            facebookDetails,
            email,
            loginType,
            password,
            "ekantipur",
            profilePictureUrl
        )
    }

    suspend fun forgotPassword(email: String) = newStoreCall {
        loginApiService.forgetPassword(email)
    }

    suspend fun changePassword(oldPassword: String, newPassword: String) = newStoreCall {
        val accessToken = preferenceLab.userAccessToken
        // If no user details or email are stored, the safe call yields null, and toString turns it
        // into the literal text "null", which is then sent as the email.
        val email = preferenceLab.userDetailsModel?.email.toString()
        loginApiService.changePassword(accessToken, oldPassword, newPassword, email)
    }
}
