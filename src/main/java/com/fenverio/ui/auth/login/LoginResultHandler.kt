/*
 * Handles each status of the email and password login result. LOADING shows the progress bar.
 * ERROR hides it and shows a toast with the server message or a fallback text. SUCCESS hides it,
 * saves the name, the picture, the user details as JSON and the token to the activity's
 * preferences, then leaves the screen through onBackPressed.
 */
package com.fenverio.ui.auth.login

import android.view.View
import android.widget.Toast
import com.google.gson.Gson
import com.fenverio.data.model.LoginResponseModel
import com.fenverio.data.model.vo.Resource

internal class LoginResultHandler(private val activity: LoginActivity) : ((Any?) -> Unit) {
    override fun invoke(result: Any?) {
        // The cast throws if the observed value is not a Resource.
        when ((result as Resource<*>).status) {
            Resource.Status.SUCCESS -> {
                activity.binding.pbLogin.visibility = View.GONE
                val responseModel = result.data as LoginResponseModel?
                activity.systemPrefManager.saveString(
                    "prefs_username",
                    responseModel?.user_details?.fullname.orEmpty()
                )
                activity.systemPrefManager.saveString(
                    "prefs_userimage",
                    responseModel?.user_details?.profile_picture.orEmpty()
                )
                activity.systemPrefManager.saveString(
                    "KEY_USER_DETAILS",
                    Gson().toJson(responseModel?.user_details)
                )
                // If the response or its token is null, toString stores the text "null".
                activity.systemPrefManager.userAccessToken = responseModel?.token.toString()
                // All preferences are written before the screen closes.
                activity.onBackPressed()
            }

            Resource.Status.ERROR -> {
                activity.binding.pbLogin.visibility = View.GONE
                Toast.makeText(
                    activity,
                    result.message ?: "Something went wrong",
                    Toast.LENGTH_SHORT
                ).show()
            }

            Resource.Status.LOADING -> {
                activity.binding.pbLogin.visibility = View.VISIBLE
            }
        }
    }
}
