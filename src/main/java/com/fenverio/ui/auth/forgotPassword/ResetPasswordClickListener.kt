/*
 * Turns a reset-button click into a forgotPassword request and reacts to each status the returned
 * observable emits: LOADING shows the progress bar, ERROR hides it and toasts the message, and
 * SUCCESS hides it, toasts the server message and closes the screen.
 */
package com.fenverio.ui.auth.forgotPassword

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import com.fenverio.data.model.vo.Resource

class ResetPasswordClickListener(var activity: ForgotPasswordActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Every click calls forgotPassword again with the field text, trimmed and possibly
        // empty, and observes the result with the activity as lifecycle owner.
        activity.viewModel.forgotPassword(activity.binding.etUserEmailReset.text.toString().trim())
            .observe(
                activity
            ) { resource ->
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        activity.binding.pbForgotPassword.visibility = View.GONE
                        val baseResponseModel = resource.data
                        // A missing response body or a null message_en falls back to the fixed
                        // text.
                        val message = baseResponseModel?.message_en ?: "Successfully changed"
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()

                        // Close this screen after 2 seconds
                        Handler(Looper.getMainLooper()).postDelayed(Runnable {
                            activity.finish()
                        }, 2000)
                    }
                    Resource.Status.ERROR -> {
                        activity.binding.pbForgotPassword.visibility = View.GONE
                        Toast.makeText(
                        activity,
                        resource.message,
                        Toast.LENGTH_SHORT
                    ).show()
                    }
                    Resource.Status.LOADING -> {
                        activity.binding.pbForgotPassword.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
    }
}
