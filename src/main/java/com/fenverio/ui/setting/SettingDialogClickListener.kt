/*
 * Handles a button press in a settings dialog. The action is fixed by actionType when the listener
 * is built, and the pressed button is ignored. Depending on actionType, it asks the auth view
 * model to deactivate the account, dismisses the deactivate dialog, signs out of Google and
 * Facebook and resets the screen to its signed-out state, or opens the login screen.
 */
package com.fenverio.ui.setting

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.facebook.login.LoginManager
import com.fenverio.ui.auth.login.LoginActivity

class SettingDialogClickListener(
    private val activity: SettingActivity,
    private val actionType: Int
) : DialogInterface.OnClickListener {

    // 0: deactivate account, 1: dismiss dialog, 2: log out, otherwise: open login
    override fun onClick(dialog: DialogInterface?, which: Int) {

        when (actionType) {

            0 -> {
                val loginType: String = activity.loginType
                // The result is handled by GoogleFbDeactivateAccountHandler, tied to the
                // activity lifecycle.
                activity.authViewModel.deactivateAccount("", loginType)
                    .observe(activity, Observer(SettingActivity.GoogleFbDeactivateAccountHandler(activity)))
            }
            1 -> activity.googleFbDeactivateDialog.dismiss()
            2 -> {

                activity.signOutOfGoogle()
                LoginManager.getInstance().logOut()
                // Clearing the editor removes every key in systemPrefManager's preferences, not
                // only login values, and apply writes the change to disk asynchronously.
                activity.systemPrefManager.preferences
                    .edit()
                    .clear()
                    .apply()
                // Switches to the signed-out layout by showing sign-up and log-in and hiding the
                // profile, log-out, delete-account and change-password views.
                activity.binding.layoutSignUp.visibility = View.VISIBLE
                activity.binding.layoutUserProfile.root.visibility = View.GONE
                activity.binding.tvLogOutContainer.visibility = View.GONE
                activity.binding.tvAccountDeleteContainer.visibility = View.GONE
                activity.binding.tvChangePass.visibility = View.GONE
                activity.binding.tvLogInContainer.visibility = View.VISIBLE

                // Re-subscribes the notification indicator to getNewNotification, bound to the
                // activity's lifecycle, after the preferences have been cleared.
                activity.systemPrefManager.getNewNotification().observe(activity,UpdateNotificationIndicator(activity))
            }
            else -> {
                activity.startActivity(Intent(activity, LoginActivity::class.java))
            }
        }
    }
}
