/*
 * Signs the user out of Google and Facebook, wipes the app's saved preferences and opens the login
 * screen.
 */
package com.fenverio.ui.audioAll

import android.content.Intent
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.fenverio.R
import com.fenverio.ui.auth.login.LoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Signs out of Google and Facebook, clears the saved preferences, then opens the login screen
internal suspend fun signOutAndOpenLogin(activity: AudioAllActivity) {
    // The sign-in options request the ID token for the web client ID and the email, which
    // GoogleSignIn.getClient needs to build the client to sign out.
    val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken(activity.getString(R.string.web_client_id))
        .requestEmail()
        .build()

    val mGoogleSignInClient = GoogleSignIn.getClient(activity, gso)

    // The sign-out task is started and given an empty completion listener; the code goes on
    // without waiting for the result.
    mGoogleSignInClient.signOut().addOnCompleteListener(OnCompleteListener { })

    LoginManager.getInstance().logOut()

    // Every stored preference is removed, not just login data; apply writes them in the
    // background.
    activity.systemPrefManager.preferences.edit().clear().apply()

    // Starting the activity is switched to the main dispatcher, since this suspend function may be
    // called from a background context.
    withContext(Dispatchers.Main) {
        activity.startActivity(Intent(activity, LoginActivity::class.java))
        activity.systemPrefManager
    }
}
