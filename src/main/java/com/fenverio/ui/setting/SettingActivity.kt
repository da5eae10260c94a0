/*
 * Shows the settings and profile screen. It reads the stored user name, email, image, login type,
 * access token and language from systemPrefManager, then chooses which rows are visible and wires
 * each row to another screen or action. onCreate and onResume do the same reads and then call
 * refreshUserViews, so the screen reflects a login, sign-up or password change when the user comes
 * back to it. Account deactivation takes one of two dialog paths, chosen by loginType. The two
 * handler classes react to the server result by signing out of Google and Facebook, clearing every
 * stored preference and, four seconds later, restarting the app at StartingActivity.
 */
package com.fenverio.ui.setting

import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.EditText
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenverio.R
import com.fenverio.data.model.DeactivateAccountResponse
import com.fenverio.data.model.vo.Resource
import com.fenverio.databinding.ActivitySettingsBinding
import com.fenverio.databinding.DialogConfirmPasswordBinding
import com.fenverio.ui.audioAll.AudioAllActivity
import com.fenverio.ui.auth.AuthViewModel
import com.fenverio.ui.auth.changePassword.ChangePasswordActivity
import com.fenverio.ui.auth.login.LoginActivity
import com.fenverio.ui.auth.signUp.SignUpActivity
import com.fenverio.ui.common.custom.CommonWebViewActivity
import com.fenverio.ui.main.MainActivity
import com.fenverio.ui.search.SearchActivity
import com.fenverio.ui.splash.StartingActivity
import com.fenverio.utils.loadProfileImage
import com.fenverio.utils.Utils
import com.fenverio.utils.toInitials

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt injects authViewModel through the viewModels() delegate; systemPrefManager comes from the
 * superclass.
 */
@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity() {

    lateinit var binding: ActivitySettingsBinding
    val authViewModel: AuthViewModel by viewModels()

    private var openMainOnBack = false
    /**
     * An empty string means the value is not known; refreshUserViews compares these fields with an
     * empty string to pick which views to show.
     */
    private var userName = ""
    private var userEmail = ""
    private var userImage = ""
    private var accessToken = ""
    private var language = ""
    /**
     * Not private because the companion's confirmDeactivate reads it from outside the instance. It
     * is compared only with "google" and "facebook".
     */
    var loginType = ""



    /**
     * When openMainOnBack is true, back starts MainActivity and closes this screen instead of
     * returning to whatever was below it.
     */
    override fun onBackPressed() {
        if (openMainOnBack) {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        } else super.onBackPressed()
    }

    /**
     * Uses the system display density, not this activity's resources, and truncates toward zero.
     * For example, 10 dp at density 2.625 gives 26.25, which becomes 26 px.
     */
    fun dpToPx(dp: Int): Int {
        val density: Float = Resources.getSystem().displayMetrics.density
        return (dp * density).toInt()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.moreAppBar.toolbar, getString(R.string.profile))
        binding.moreAppBar.ivProfile.root.visibility = GONE
        binding.moreAppBar.abNoti.visibility = GONE
        // initializing Local Information
        userName = systemPrefManager.getStringPreference("prefs_username").toString()
        // When no user details are stored, email, image and type keep their earlier values, which
        // start out empty.
        if (systemPrefManager.userDetailsModel != null) {
            userEmail = systemPrefManager.userDetailsModel?.email.toString()
            userImage = systemPrefManager.getStringPreference("prefs_userimage").toString()
            // A null type becomes the string "null", which matches neither google nor facebook, so
            // deactivation then asks for a password.
            loginType = systemPrefManager.userDetailsModel?.type.toString()
        }
        accessToken = systemPrefManager.userAccessToken
        // The delete row and accountDeleteView are shown only while a token is stored, because
        // deactivation needs a signed-in account.
        if (accessToken.isEmpty()){
            binding.tvAccountDeleteContainer.visibility = GONE
            binding.accountDeleteView.visibility = GONE
        } else{
            binding.tvAccountDeleteContainer.visibility = VISIBLE
            binding.accountDeleteView.visibility = VISIBLE
        }

        // horoscope preference is read but not used
        systemPrefManager.getStringPreference("PREF_HOROSCOPE")

        // The language code is stored under the key "Eng", and switchLanguage writes to the same
        // key.
        language = systemPrefManager.getStringPreference("Eng").toString()

        refreshUserViews()
        binding.btnSignUp.setOnClickListener { startActivity(Intent(this, SignUpActivity::class.java)) }
        binding.bookmarkedArticleContainer.setOnClickListener { openAudioAll("saved_articles") }
        binding.notificationListContainer.setOnClickListener { openAudioAll("notification") }
        binding.imageCreate.setOnClickListener { startActivity(Intent(this, SignUpActivity::class.java)) }

        // The label names the language the user would switch to, so "en" shows the Nepali label.
        if (language == "en")
            binding.tvLanguageMore.text = getString(R.string.nepali)
        else binding.tvLanguageMore.text = getString(R.string.english)

        binding.tvPrivacyPolicy.setOnClickListener { openInWebView("https://news.example/privacypolicy/") }
        binding.tvTerms.setOnClickListener { openInWebView("https://news.example/termsofservice/") }
        // The subscription row has no screen of its own in this app (as in the home drawer).
        binding.tvSubscribe.setOnClickListener { }
        binding.tvLanguageMore.setOnClickListener { switchLanguage() }
        binding.tvLogOutContainer.setOnClickListener { confirmLogOut() }
        binding.tvAccountDeleteContainer.setOnClickListener { confirmDeactivateAccount() }
        binding.tvLogInContainer.setOnClickListener { startActivity(Intent(this, LoginActivity::class.java)) }
        binding.tvChangePass.setOnClickListener { startActivity(Intent(this, ChangePasswordActivity::class.java)) }
        // The switch is set before its listener is attached, so restoring the saved state does not
        // write darkMode back.
        binding.scDarkModeMore.isChecked = systemPrefManager.darkMode
        binding.scDarkModeMore.setOnCheckedChangeListener { _, isChecked -> systemPrefManager.darkMode = isChecked }
        // Any editor action opens SearchActivity with the typed text, even when the text is empty.
        // Returning true marks the action as handled.
        binding.tvSearch.setOnEditorActionListener { view, _, _ ->
            startActivity(Intent(this, SearchActivity::class.java).putExtra("isSearch", view.text.toString()))
            true
        }
    }

    /**
     * Repeats the reads from onCreate so that changes made on the login, sign-up or
     * change-password screens show up on return.
     */
    override fun onResume() {
        super.onResume()
        // initializing Local Information
        userName = systemPrefManager.getStringPreference("prefs_username").toString()
        if (systemPrefManager.userDetailsModel != null) {
            userEmail = systemPrefManager.userDetailsModel?.email.toString()
            userImage = systemPrefManager.getStringPreference("prefs_userimage").toString()
            loginType = systemPrefManager.userDetailsModel?.type.toString()
        }
        accessToken = systemPrefManager.userAccessToken
        if (accessToken.isEmpty()){
                    binding.tvAccountDeleteContainer.visibility = GONE
                    binding.accountDeleteView.visibility = GONE
                }
                else{
                    binding.tvAccountDeleteContainer.visibility = VISIBLE
                    binding.accountDeleteView.visibility = VISIBLE
                }

        // horoscope preference is read but not used
        systemPrefManager.getStringPreference("PREF_HOROSCOPE")

        language = systemPrefManager.getStringPreference("Eng").toString()

        refreshUserViews()

        // Uses this activity as the lifecycle owner, so the indicator updates only while the
        // activity is started.
        systemPrefManager.getNewNotification().observe(this@SettingActivity, UpdateNotificationIndicator(this@SettingActivity))
    }


    /**
     * Two independent checks run here: the token decides the log-in, log-out and change-password
     * rows, and userName decides between the profile card and the sign-up card. For example, a
     * stored name with an empty token shows the profile card together with the log-in row.
     */
    private fun refreshUserViews() {
        if (accessToken != "") {
            binding.tvLogOutContainer.visibility = VISIBLE
            binding.tvLogInContainer.visibility = GONE
            binding.tvChangePass.visibility = VISIBLE
            if (loginType == "facebook") {
                // INVISIBLE hides the email of Facebook accounts but keeps its space in the
                // layout.
                binding.layoutUserProfile.tvUserEmail.visibility = INVISIBLE
            } else binding.layoutUserProfile.tvUserEmail.visibility = VISIBLE
        } else {
            binding.tvLogInContainer.visibility = VISIBLE
            binding.tvLogOutContainer.visibility = GONE
            binding.tvChangePass.visibility = GONE
        }
        if (userName != "") {
            binding.layoutSignUp.visibility = GONE
            binding.layoutUserProfile.root.visibility = VISIBLE

            // A stored image URL is loaded into the image view; otherwise the initials of userName
            // fill the placeholder text.
            if (userImage != "") {
                binding.layoutUserProfile.ivProfile.imageView.visibility = VISIBLE

                // loading image into image view
                binding.layoutUserProfile.ivProfile.imageView.loadProfileImage(userImage)

            } else {
                binding.layoutUserProfile.ivProfile.imageView.visibility = GONE
                binding.layoutUserProfile.ivProfile.textViewNoImage.visibility = VISIBLE
                binding.layoutUserProfile.ivProfile.textViewNoImage.text = toInitials(userName)
            }

            binding.layoutUserProfile.tvUserName.text = userName
            binding.layoutUserProfile.tvUserEmail.text = userEmail
        } else {
            binding.layoutSignUp.visibility = VISIBLE
            binding.layoutUserProfile.root.visibility = GONE
        }
    }

    /**
     * Builds the same options as a sign-in (web client id and email) to get a client and sign out.
     * The empty completion listener means callers do not wait for the sign-out to finish.
     */
    fun signOutOfGoogle() {
        val signInOption =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.web_client_id))
                .requestEmail()
                .build()
        val signInClient = GoogleSignIn.getClient(this, signInOption)
        signInClient.signOut().addOnCompleteListener {
        }
    }

    /**
     * AudioAllActivity receives the list to show as the "newsSlug" extra, for example
     * "saved_articles" or "notification".
     */
    private fun openAudioAll(slug: String) {
        startActivity(Intent(this, AudioAllActivity::class.java).putExtra("newsSlug", slug))
    }

    private fun openInWebView(url: String) {
        startActivity(Intent(this, CommonWebViewActivity::class.java).putExtra("WEB_VIEW_INTENT", url))
    }

    // The label names the other language; the app restarts from StartingActivity in the one chosen.
    private fun switchLanguage() {
        // Any value other than "en", including an empty one, switches to "en"; "en" switches to
        // "ne".
        val newLanguage = if (language == "en") "ne" else "en"
        systemPrefManager.saveString("Eng", newLanguage)
        Utils.applyLanguage(this, newLanguage)
        // The app restarts at StartingActivity and this activity finishes, so screens that are
        // opened again use the newly applied language.
        startActivity(Intent(this, StartingActivity::class.java))
        finish()
    }

    /**
     * A null negative listener lets the button just close the dialog; the positive button hands
     * code 2 to SettingDialogClickListener.
     */
    private fun confirmLogOut() {
        MaterialAlertDialogBuilder(this)
            .setMessage(getString(R.string.are_you_sure_you_want_to_log_out))
            .setPositiveButton(getString(R.string.log_out), SettingDialogClickListener(this, 2))
            .setNegativeButton(getString(R.string.cancel_in_nepali), null)
            .show()
    }

    // Google and Facebook accounts have no password, so they confirm with two buttons; other
    // accounts type their password.
    private fun confirmDeactivateAccount() {
        if (loginType == "google" || loginType == "facebook") {
            // The dialog is kept in a field so GoogleFbDeactivateAccountHandler can close it after
            // the request succeeds; its buttons pass codes 0 and 1.
            googleFbDeactivateDialog = MaterialAlertDialogBuilder(this)
                .setMessage("Do you want to deactivate your account?")
                .setPositiveButton("Deactivate", SettingDialogClickListener(this, 0))
                .setNegativeButton(getString(R.string.cancel_in_nepali), SettingDialogClickListener(this, 1))
                .show()
        } else {
            val dialogBinding = DialogConfirmPasswordBinding.inflate(layoutInflater)
            // Assigning the lateinit field here is what lets confirmDeactivate and
            // DeactivateAccountHandler dismiss this dialog. Reading the field before this point
            // throws UninitializedPropertyAccessException.
            dialog = Dialog(this)
            dialog.setContentView(dialogBinding.root)
            dialogBinding.btnDelete.setOnClickListener { confirmDeactivate(dialogBinding.etPassword, this) }
            dialogBinding.ivClose.setOnClickListener { dialog.dismiss() }
            dialog.show()
        }
    }

    companion object {
        @JvmStatic
        fun confirmDeactivate(editText: EditText, activity: SettingActivity) {
            // An empty password shows a toast and leaves the dialog open. Otherwise the request
            // starts, the handler observes its LiveData for this activity's lifecycle, and the
            // dialog closes at once.
            val password = editText.text.toString()
            if (password.isNotEmpty()) {
                val data = activity.authViewModel.deactivateAccount(password, activity.loginType)

                // Observer is a single-method interface, so the handler, which is a function
                // object, is passed in through a SAM conversion.
                data.observe(activity, Observer(DeactivateAccountHandler(activity)))
                activity.dialog.dismiss()
            } else {
                Toast.makeText(activity, "Please enter your password", Toast.LENGTH_SHORT).show()
            }
        }

        const val defaultCode = 0
    }

    lateinit var dialog: Dialog

    lateinit var googleFbDeactivateDialog: AlertDialog

    /**
     * Implements the function type Resource<*> -> Unit so it can be wrapped in an Observer.
     * Statuses other than SUCCESS and ERROR, such as loading, do nothing.
     */
    internal class DeactivateAccountHandler(val activity: SettingActivity) : (Resource<*>) -> Unit {
        override fun invoke(resource: Resource<*>) {
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // The password dialog was already dismissed in confirmDeactivate, and
                    // dismissing a dialog that is already closed has no effect.
                    activity.dialog.dismiss()
                    val dialog = MaterialAlertDialogBuilder(activity)
                        .setTitle("Notice")
                        .setMessage(
                            (resource.data as DeactivateAccountResponse?)?.message_np
                                ?: "Account deactivated"
                        )
                        .create()
                    dialog.show()
                    // clear all the user data from app at once, so the session ends even if the
                    // activity is destroyed during the 4 second wait below
                    activity.signOutOfGoogle()
                    LoginManager.getInstance().logOut()
                    // clear() removes every key in this preferences file, so refreshUserViews
                    // would later find an empty token and name.
                    activity.systemPrefManager.preferences.edit().clear().apply()
                    // This job is tied to the activity's lifecycle. If the activity is destroyed
                    // during the 4 second wait, only the redirect does not run.
                    activity.lifecycleScope.launch {
                        // delay suspends without blocking the main thread, leaving the notice
                        // visible for four seconds.
                        delay(4_000L)
                        dialog.dismiss()
                        // redirect user to start activity
                        withContext(Dispatchers.Main) {
                            // withContext(Dispatchers.Main) keeps the activity start and finish on
                            // the main thread.
                            activity.startActivity(
                                android.content.Intent(
                                    activity,
                                    StartingActivity::class.java
                                )
                            )
                            activity.finish()
                        }
                    }
                }
                Resource.Status.ERROR -> {
                    // A null message from the server is replaced by a generic text.
                    Toast.makeText(
                        activity, resource.message ?: "Something went wrong", Toast.LENGTH_SHORT
                    ).show()
                }
                else -> {}
            }
        }
    }

    /**
     * Runs the same success and error flow as DeactivateAccountHandler, but closes the two-button
     * Google/Facebook dialog instead of the password dialog.
     */
    internal class GoogleFbDeactivateAccountHandler(val activity: SettingActivity) : (Resource<*>) -> Unit {
        override fun invoke(resource: Resource<*>) {
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // isShowing is checked before dismiss because the user may already have closed
                    // that dialog. The lateinit field must have been set by
                    // confirmDeactivateAccount before this handler runs.
                    if (activity.googleFbDeactivateDialog.isShowing) {
                        activity.googleFbDeactivateDialog.dismiss()
                    }
                    val dialog = MaterialAlertDialogBuilder(activity)
                        .setTitle("Notice")
                        .setMessage(
                            (resource.data as DeactivateAccountResponse?)?.message_np
                                ?: "Account deactivated"
                        )
                        .create()
                    dialog.show()
                    // clear all the user data from app at once, as in DeactivateAccountHandler
                    activity.signOutOfGoogle()
                    LoginManager.getInstance().logOut()
                    // The same clearing as in DeactivateAccountHandler, so the local session ends
                    // before the delayed redirect.
                    activity.systemPrefManager.preferences.edit().clear().apply()
                    activity.lifecycleScope.launch {
                        delay(4_000L)
                        dialog.dismiss()
                        // redirect user to start activity
                        withContext(Dispatchers.Main) {
                            activity.startActivity(
                                Intent(
                                    activity,
                                    StartingActivity::class.java
                                )
                            )
                            activity.finish()
                        }
                    }
                }
                Resource.Status.ERROR -> {
                    Toast.makeText(
                        activity, resource.message ?: "Something went wrong", Toast.LENGTH_SHORT
                    ).show()
                }
                else -> {}
            }
        }
    }
}
