/*
 * Handles the status of a social-login registration the same way LoginResultHandler treats
 * password login, with three differences. The stored picture is the one the caller passed in, not
 * the server's. Success also shows a confirmation toast. ERROR always shows a fixed message and
 * ignores any server text.
 */
package com.fenverio.ui.auth.login

import android.view.View
import android.widget.Toast
import com.google.gson.Gson
import com.fenverio.data.model.UserRegisterDataModel
import com.fenverio.data.model.vo.Resource

internal class RegisterResultHandler(
    private val activity: LoginActivity,
    private val userImage: String?
) : ((Any?) -> Unit) {
    override fun invoke(result: Any?) {
        // The cast throws if the observed value is not a Resource.
        when ((result as Resource<*>).status) {
            Resource.Status.SUCCESS -> {
                activity.binding.pbLogin.visibility = View.GONE
                val registerModel = result.data as UserRegisterDataModel?
                activity.systemPrefManager.saveString(
                    "prefs_username",
                    registerModel?.user_details?.fullname.orEmpty()
                )
                activity.systemPrefManager.saveString(
                    "prefs_userimage",
                    userImage.orEmpty()
                )
                activity.systemPrefManager.saveString(
                    "KEY_USER_DETAILS",
                    Gson().toJson(registerModel?.user_details)
                )
                // If the model or its token is null, toString stores the text "null".
                activity.systemPrefManager.userAccessToken = registerModel?.token.toString()
                Toast.makeText(activity, "Login Successful", Toast.LENGTH_SHORT).show()
                activity.onBackPressed()
            }

            Resource.Status.ERROR -> {
                activity.binding.pbLogin.visibility = View.GONE
                Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show()
            }

            Resource.Status.LOADING -> {
                activity.binding.pbLogin.visibility = View.VISIBLE
            }
        }
    }
}
