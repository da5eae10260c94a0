/*
 * Dispatches login-screen clicks by the action number fixed at construction, so one class serves
 * every button. Email login checks that both fields are non-empty, then observes loginUser with
 * LoginButtonObserver. Facebook reuses a live token's cached profile or starts a new login. The
 * other actions start the sign-up, forgot-password or Google sign-in activities, all through
 * fields and methods of the held LoginActivity.
 */
package com.fenverio.ui.auth.login

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.facebook.AccessToken
import com.facebook.Profile
import com.facebook.login.LoginManager
import com.google.gson.Gson
import com.fenverio.R
import com.fenverio.data.model.UserModel
import com.fenverio.ui.auth.forgotPassword.ForgotPasswordActivity
import com.fenverio.ui.auth.signUp.SignUpActivity
import com.fenverio.utils.Utils
import com.fenverio.utils.isNetworkAvailable
import timber.log.Timber

// Handles the login screen's buttons: 0 login, 1 Facebook, 2 sign up, 3 forgot password, otherwise Google
class LoginClickListener(var activity: LoginActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Without a network the click only shows a toast, and no field is checked.
                if (!activity.isNetworkAvailable) {
                    Toast.makeText(activity, activity.getString(R.string.please_connect_to_network), Toast.LENGTH_SHORT).show()
                } else {
                    val username = activity.binding.etUsername.text.toString()
                    val password = activity.binding.etUserPass.text.toString()
                    // Fields are checked in order, and the first empty one gets focus and an
                    // error, so an empty username hides a password error. Values are not trimmed,
                    // so a lone space counts as input.
                    if (TextUtils.isEmpty(username)) {
                        activity.binding.etUsername.requestFocus()
                        activity.binding.etUsername.error = activity.getString(R.string.enter_valid_email)
                        return
                    }
                    if (TextUtils.isEmpty(password)) {
                        activity.binding.etUserPass.requestFocus()
                        activity.binding.etUserPass.error = activity.getString(R.string.enter_valid_password)
                        return
                    } else Utils.hideKeyboard(activity.binding.btnLogin)
                    val userModel = UserModel(username, password)
                    activity.viewModel.loginUser(userModel).observe(activity, LoginButtonObserver(activity))
                }
            }
            1 -> {
                // Only a present, unexpired token skips the Facebook dialog; with such a token but
                // no cached profile, nothing happens.
                if (AccessToken.getCurrentAccessToken() != null && !AccessToken.getCurrentAccessToken()!!.isExpired) {
                    val profile = Profile.getCurrentProfile()
                    if (profile != null) {
                        Timber.d("facebook success", Gson().toJson(profile))
                        activity.loginWithFacebookProfile(profile)
                    }
                } else {
                    LoginManager.getInstance().logInWithReadPermissions(activity, listOf("public_profile"))
                }
            }
            2 -> {
                activity.startActivity(Intent(activity, SignUpActivity::class.java))
                // Login closes when sign-up opens, while the forgot-password branch below keeps it
                // on the back stack.
                activity.finish()
            }
            3 -> {
                activity.startActivity(Intent(activity, ForgotPasswordActivity::class.java))
            }
            else -> {
                // googleSignInClient must be set before this click, and the result returns to the
                // activity under signInRequestCode.
                val signInIntent = activity.googleSignInClient!!.signInIntent
                activity.startActivityForResult(signInIntent, activity.signInRequestCode)
            }
        }
    }
}
