/*
 * Runs the account and settings screen: it shows profile or sign-up state, a language toggle,
 * policy links, search, horoscope entries and login or logout actions. User values come from the
 * presenter as nullable strings and are cached in private fields as empty-when-absent strings.
 * onCreate and onResume reload those fields and then call populateUserProfile, which turns them
 * into view visibility. Logout and the language toggle change views directly and also write
 * through the presenter. The presenter is lateinit, so injection must finish before onCreate reads
 * it.
 */
package com.fenverio.ui.more

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenverio.R
import com.fenverio.base.BaseActivity
import com.fenverio.databinding.FragmentMoreBinding
import com.fenverio.di.AppComponent
import com.fenverio.ui.auth.changePassword.ChangePasswordActivity
import com.fenverio.ui.auth.login.LoginActivity
import com.fenverio.ui.auth.signUp.SignUpActivity
import com.fenverio.ui.horoscope.HoroscopeActivity
import com.fenverio.ui.horoscope.choose.ChooseHoroscopeActivity
import com.fenverio.ui.main.MainActivity
import com.fenverio.ui.notification.notiSetting.NotificationSettingActivity
import com.fenverio.ui.search.SearchActivity
import com.fenverio.utils.Utils
import com.fenverio.utils.extractInitials
import com.fenverio.utils.loadFromUrlForProfile
import com.fenverio.utils.openUrl
import javax.inject.Inject

/**
 * Acts as the view half of the MoreFragmentContact pair and holds the presenter it pulls all user
 * state from.
 */
class MoreActivity : BaseActivity(), MoreFragmentContact.View {

    @Inject
    lateinit var presenter: MoreFragmentPresenter

    /**
     * Set by any language tap and never cleared here, so once true it holds for the rest of this
     * activity's life and redirects the back action.
     */
    private var refreshOnLangChange = false
    /**
     * These cached copies use "" for absent, because every presenter getter result passes through
     * ?: "" before it is stored.
     */
    private var name = ""
    private var email = ""
    private var image = ""
    private var userAuth = ""
    /**
     * This default is never shown, because onCreate overwrites it before populateUserProfile first
     * reads it, so a null horoscope shows an empty label.
     */
    private var horoscope = "Horoscope"
    private var loginType = ""
    private lateinit var binding: FragmentMoreBinding

    override fun configureDependencies(appComponent: AppComponent) {
        appComponent.moreFragmentSubComponent().injectActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentMoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registers this activity with the presenter before the getter calls below run.
        presenter.setMoreView(this)
        setSupportActionBar(binding.moreAppBar.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.moreAppBar.toolbar.title = getString(R.string.menu_more)
        binding.moreAppBar.ivProfile.root.visibility = View.GONE

        // Loads all six fields before populateUserProfile runs, because it reads every one of
        // them.
        name = presenter.getUserName() ?: ""
        email = presenter.getUserEmail() ?: ""
        image = presenter.getUserImage() ?: ""
        userAuth = presenter.getUserAuth() ?: ""
        horoscope = presenter.getUserHoroscope() ?: ""
        loginType = presenter.getUserLoginType() ?: ""

        populateUserProfile()

        binding.btnSignUp.setOnClickListener {
            val intent = Intent(this, SignUpActivity::class.java)
            intent.putExtra("action_back", 1)
            startActivity(intent)
        }

        binding.imageCreate.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
        }

        // The label names the language a tap will switch to: for "en" it offers Nepali, and for
        // any other stored value it offers English.
        if (presenter.getLanguage() == "en")
            binding.tvLanguageMore.text = getString(R.string.nepali)
        else
            binding.tvLanguageMore.text = getString(R.string.english)

        binding.tvPrivacyPolicy.setOnClickListener {
            openUrl(this,"https://newsportal.example/privacypolicy/")
        }

        binding.tvTerms.setOnClickListener{
            openUrl(this,"https://newsportal.example/termsofservice/")
        }

        binding.tvLanguageMore.setOnClickListener {
            // Set before branching, so even switching back to the first language still routes the
            // back action through MainActivity.
            refreshOnLangChange = true
            if (presenter.getLanguage() == "en") {
                // Saving the choice through the presenter makes the next getLanguage check, here
                // and on later screens, take the other branch. The labels below are reloaded in
                // place instead of recreating the activity.
                Utils.applyLanguage(this, "ne")
                presenter.setLanguage("ne")
                binding.tvLanguageMore.text = getString(R.string.english)
                binding.moreAppBar.toolbar.title = getString(R.string.menu_more)
                binding.tvCreate.text = getString(R.string.create_an_account)
                binding.tvCreateSub.text = getString(R.string.sign_sub)
                binding.btnSignUp.text = getString(R.string.sign_up)
                binding.tvSearch.hint = getString(R.string.search_topics_and_news)
                binding.myApp.text = getString(R.string.my_app)
                binding.tvLanguageMoreT.text = getString(R.string.system_language)
                binding.tvChangePass.text = getString(R.string.change_pass)
                binding.tvPrivacyPolicy.text = getString(R.string.privacy_policy)
                binding.tvTerms.text = getString(R.string.termsOfService)
                binding.tvLogOut.text = getString(R.string.log_out)
                binding.tvLogIn.text = getString(R.string.log_in)
                binding.tvLogIn.text = getString(R.string.log_in)
            }
            else {
                // Mirror of the first branch for any stored language other than "en".
                Utils.applyLanguage(this, "en")
                presenter.setLanguage("en")
                binding.tvLanguageMore.text = getString(R.string.nepali)
                binding.moreAppBar.toolbar.title = getString(R.string.menu_more)
                binding.tvCreate.text = getString(R.string.create_an_account)
                binding.tvCreateSub.text = getString(R.string.sign_sub)
                binding.btnSignUp.text = getString(R.string.sign_up)
                binding.tvSearch.hint = getString(R.string.search_topics_and_news)
                binding.myApp.text = getString(R.string.my_app)
                binding.tvLanguageMoreT.text = getString(R.string.system_language)
                binding.tvChangePass.text = getString(R.string.change_pass)
                binding.tvPrivacyPolicy.text = getString(R.string.privacy_policy)
                binding.tvTerms.text = getString(R.string.termsOfService)
                binding.tvLogOut.text = getString(R.string.log_out)
                binding.tvLogIn.text = getString(R.string.log_in)
                binding.tvLogIn.text = getString(R.string.log_in)
            }
        }

        binding.tvLogOut.setOnClickListener {
            showLogOutDialog()
        }

        binding.tvLogIn.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
        }

        binding.tvHoroscope.setOnClickListener {
            startActivity(Intent(this, HoroscopeActivity::class.java))
        }

        binding.tvHoroscopeMore.setOnClickListener {
            startActivity(Intent(this, ChooseHoroscopeActivity::class.java))
        }

        binding.moreAppBar.abNoti.setOnClickListener {
            // An empty auth value means signed out, and this value is only as fresh as the last
            // onCreate, onResume or logout.
            if (userAuth != "") {
                val intent = Intent(this, NotificationSettingActivity::class.java)
                startActivity(intent)
            } else {
                val message = getString(R.string.toast_login_to_save)
                showLoginDialog(message)
            }
        }

        binding.tvChangePass.setOnClickListener {
            startActivity(Intent(this, ChangePasswordActivity::class.java))
        }

        binding.tvSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                startSearch()
                Utils.hideKeyboard(binding.tvSearch)
            }
            false
        }
    }

    private fun startSearch() {
        // The text is not trimmed, so input such as "  " passes the emptiness check and is sent as
        // the search term.
        val searchTerm = binding.tvSearch.text.toString()
        if (searchTerm.isNotEmpty()) {
            // Cleared before launching, so returning to this screen shows an empty box.
            binding.tvSearch.setText("")
            val intent = Intent(this, SearchActivity::class.java)
            // The "_Search" key has to match the one SearchActivity reads.
            intent.putExtra("_Search", searchTerm)
            startActivity(intent)
        } else {
            Toast.makeText(this, "Empty search not available", Toast.LENGTH_SHORT).show()
        }
    }

    private fun logoutFromFacebook() {
        // Clears the Facebook SDK's cached login whatever loginType holds.
        LoginManager.getInstance().logOut()
    }

    private fun logOutFromGoogle() {
        // Builds a client with default sign-in options plus an ID token request for web_client_id
        // and email, then revokes the app's access rather than only signing out.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.web_client_id))
            .requestEmail()
            .build()

        val mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
        // revokeAccess completes asynchronously, and the logout handler carries on without waiting
        // for it.
        mGoogleSignInClient.revokeAccess().addOnCompleteListener {
        }
    }

    private fun showLoginDialog(message: String) {
        // Yes opens LoginActivity and the other button only dismisses. Only the notification
        // button uses this dialog.
        MaterialAlertDialogBuilder(this)
            .setTitle(getString(R.string.you_are_not_loged))
            .setMessage(message)
            .setPositiveButton(getString(R.string.value_negotiable_yes)) { _, _ ->
                startActivity(Intent(this, LoginActivity::class.java))
            }
            .setNegativeButton(getString(R.string.dialog_negative_button)) { _, _ ->

            }
            .show()
    }

    private fun showLogOutDialog() {
        MaterialAlertDialogBuilder(this)
            .setTitle(
                getString(R.string.are_you_sure_you_want_to_log_out)
            )
            .setPositiveButton(getString(R.string.value_negotiable_yes)) { _, _ ->
                logOutFromGoogle()
                // Both social logouts run for every login type, before the presenter clears the
                // app's own session.
                logoutFromFacebook()
                presenter.logout()
                // Clearing the cached auth makes the notification button take the login-dialog
                // branch immediately, without waiting for onResume.
                userAuth = ""
                // Views are switched here instead of through populateUserProfile because name,
                // email and image still hold the old values, and with a non-empty name it would
                // show the profile card again. The next onResume reloads those fields from the
                // presenter.
                binding.layoutSignUp.visibility = View.VISIBLE
                binding.layoutUserProfile.root.visibility = View.GONE
                binding.tvLogOut.visibility = View.GONE
                binding.tvLogIn.visibility = View.VISIBLE
                binding.tvChangePass.visibility = View.GONE
            }
            .setNegativeButton(getString(R.string.dialog_negative_button)) { _, _ ->
            }
            .show()
    }

    override fun onResume() {
        super.onResume()
        // Reloads from the presenter on every resume, so changes made on the login, sign-up,
        // horoscope or password screens appear on return. On first start this repeats the load
        // that onCreate just did.
        name = presenter.getUserName() ?: ""
        email = presenter.getUserEmail() ?: ""
        image = presenter.getUserImage() ?: ""
        horoscope = presenter.getUserHoroscope() ?: ""
        userAuth = presenter.getUserAuth() ?: ""
        loginType = presenter.getUserLoginType() ?: ""
        populateUserProfile()
    }

    private fun populateUserProfile() {
        // Two independent checks drive this screen: auth sets the login, logout and
        // change-password rows, and name sets the profile card. For example, an auth value with an
        // empty name shows the logout row together with the sign-up card.
        if (userAuth != "") {
            binding.tvLogOut.visibility = View.VISIBLE
            binding.tvLogIn.visibility = View.GONE

            // Social logins have no password to change
            if (loginType != "google" && loginType != "facebook") {
                binding.tvChangePass.visibility = View.VISIBLE
            } else {
                binding.tvChangePass.visibility = View.GONE
            }
        } else {
            binding.tvLogIn.visibility = View.VISIBLE
            binding.tvLogOut.visibility = View.GONE
            binding.tvChangePass.visibility = View.GONE
        }

        if (name != "") {
            binding.layoutSignUp.visibility = View.GONE
            binding.layoutUserProfile.root.visibility = View.VISIBLE

            // A non-empty image is loaded as a URL. Otherwise the image view is hidden and the
            // initials from extractInitials stand in for it.
            if (image != "") {
                binding.layoutUserProfile.ivProfile.imageView.visibility = View.VISIBLE
                binding.layoutUserProfile.ivProfile.imageView.loadFromUrlForProfile(image)
                binding.layoutUserProfile.ivProfile.textViewNoImage.visibility = View.GONE

            } else {
                binding.layoutUserProfile.ivProfile.imageView.visibility = View.GONE
                binding.layoutUserProfile.ivProfile.textViewNoImage.visibility = View.VISIBLE
                binding.layoutUserProfile.ivProfile.textViewNoImage.text = name.extractInitials()
            }

            binding.layoutUserProfile.tvUserName.text = name
            binding.layoutUserProfile.tvUserEmail.text = email
        } else {
            binding.layoutSignUp.visibility = View.VISIBLE
            binding.layoutUserProfile.root.visibility = View.GONE
        }
        // Set on every call, outside both branches, so a signed-out user still sees the stored
        // horoscope or an empty label.
        binding.tvHoroscopeMore.text = horoscope
    }

    override fun onBackPressed() {
        // After a language switch, back starts MainActivity and finishes this screen, so the
        // screen the user lands on is inflated after the new locale is applied.
        if (refreshOnLangChange) {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        }else {
            // Without a language change, back behaves as the default and just leaves this screen.
            super.onBackPressed()
        }
    }

    override fun setPresenter(presenter: MoreFragmentContact.Presenter) {}
}
