/*
 * Shows the account and settings screen: the signed-in user's profile or a sign-up prompt, login,
 * logout and change-password entries, the language toggle, the horoscope choice, search and the
 * policy links. The presenter is the only source of user data. Its getters are copied into the
 * string fields, with null turned into "", and populateUserProfile derives every view's visibility
 * from those copies. The copy-then-populate step runs both in onViewCreated and in onResume, so
 * changes made in other activities show up on return. The presenter must be injected through
 * configureDependencies before onViewCreated reads it.
 */
package com.fenverio.ui.more

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenverio.R
import com.fenverio.base.BaseFragment
import com.fenverio.databinding.FragmentMoreBinding
import com.fenverio.di.AppComponent
import com.fenverio.ui.auth.changePassword.ChangePasswordActivity
import com.fenverio.ui.auth.login.LoginActivity
import com.fenverio.ui.auth.signUp.SignUpActivity
import com.fenverio.ui.horoscope.HoroscopeActivity
import com.fenverio.ui.horoscope.choose.ChooseHoroscopeActivity
import com.fenverio.ui.notification.notiSetting.NotificationSettingActivity
import com.fenverio.ui.search.SearchActivity
import com.fenverio.utils.Utils
import com.fenverio.utils.extractInitials
import com.fenverio.utils.loadFromUrl
import com.fenverio.utils.openUrl
import javax.inject.Inject

class MoreFragment : BaseFragment(), MoreFragmentContact.View {

    /**
     * Injected by the subcomponent in configureDependencies. Because it is lateinit, any access
     * before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: MoreFragmentPresenter

    /**
     * Assigned in onCreateView. Every listener and populateUserProfile depend on it, so none of
     * them may run before the view is inflated.
     */
    private lateinit var binding: FragmentMoreBinding

    private var googleApiClient: GoogleSignInClient? = null
    /**
     * The cached user fields use "" to mean absent. An empty userAuth means logged out, and an
     * empty name means no profile card.
     */
    private var name: String = ""
    private var email: String = ""
    private var image: String = ""
    private var userAuth: String = ""
    private var loginType: String = ""
    /**
     * This default is replaced in onViewCreated by the stored value, or by "" when none is stored.
     */
    private var horoscope: String = "Horoscope"

    override fun configureDependencies(appComponent: AppComponent) {
        appComponent.moreFragmentSubComponent()
            .inject(this)
    }

    override fun setPresenter(presenter: MoreFragmentContact.Presenter) {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToRoot false, because the fragment manager adds the view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_more, container, false)
        binding = FragmentMoreBinding.bind(view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is registered with the presenter before the user fields are read from it.
        presenter.setMoreView(this)

        // The app bar's own profile image is hidden on this screen.
        binding.moreAppBar.ivProfile.root.visibility = View.GONE

        name = presenter.getUserName() ?: ""
        email = presenter.getUserEmail() ?: ""
        image = presenter.getUserImage() ?: ""
        userAuth = presenter.getUserAuth() ?: ""
        horoscope = presenter.getUserHoroscope() ?: ""
        loginType = presenter.getUserLoginType() ?: ""
        populateUserProfile()

        binding.btnSignUp.setOnClickListener {
            val intent = Intent(requireContext(), SignUpActivity::class.java)
            intent.putExtra("action_back", 1)
            startActivity(intent)
        }

        binding.imageCreate.setOnClickListener {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }

        // Only the exact code "en" shows the English label. Any other stored value, including
        // null, shows the Nepali one.
        if (presenter.getLanguage() == "en") {
            binding.tvLanguageMore.text = requireContext().getString(R.string.english)
        } else {
            binding.tvLanguageMore.text = requireContext().getString(R.string.nepali)
        }

        binding.tvPrivacyPolicy.setOnClickListener {
            openUrl(requireContext(), "https://publisher.example/privacypolicy/")
        }

        binding.tvTerms.setOnClickListener {
            openUrl(requireContext(), "https://publisher.example/termsofservice/")
        }

        // Label, app locale and stored code change together. The stored codes are "en" and "ne", the app's own.
        binding.tvLanguageMore.setOnClickListener {
            // The stored code is read again on every tap instead of the label. For example, "en"
            // becomes "ne", and anything else becomes "en".
            if (presenter.getLanguage() == "en") {
                binding.tvLanguageMore.text = requireContext().getString(R.string.nepali)
                Utils.applyLanguage(requireActivity(), "ne")
                presenter.setLanguage("ne")
            } else {
                binding.tvLanguageMore.text = requireContext().getString(R.string.english)
                Utils.applyLanguage(requireActivity(), "en")
                presenter.setLanguage("en")
            }
        }

        // Both social sessions are ended before local logout. The views are then switched by hand
        // rather than by calling populateUserProfile, because the other cached fields still hold
        // the old user.
        binding.tvLogOut.setOnClickListener {
            logOutFromGoogle()
            logoutFromFacebook()
            presenter.logout()
            // Clearing userAuth makes the notification button show the login dialog right away,
            // without waiting for onResume to re-read the stored state.
            userAuth = ""
            binding.layoutSignUp.visibility = View.VISIBLE
            binding.layoutUserProfile.root.visibility = View.GONE
            binding.tvLogOut.visibility = View.GONE
            binding.tvLogIn.visibility = View.VISIBLE
            binding.tvChangePass.visibility = View.GONE

        }

        binding.tvLogIn.setOnClickListener {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }

        binding.tvHoroscope.setOnClickListener {
            startActivity(Intent(requireContext(), HoroscopeActivity::class.java))
        }

        binding.tvHoroscopeMore.setOnClickListener {
            startActivity(Intent(requireContext(), ChooseHoroscopeActivity::class.java))
        }

        binding.moreAppBar.abNoti.setOnClickListener {
            // The notification settings are reachable only with a non-empty auth value. Otherwise
            // the user is offered login through the dialog.
            if (userAuth.isNotEmpty()) {
                startActivity(
                    Intent(
                        requireContext(),
                        NotificationSettingActivity::class.java
                    )
                )
            } else {
                val message = getString(R.string.toast_login_to_save)
                showLoginDialog(message)
            }
        }

        binding.tvChangePass.setOnClickListener {
            startActivity(Intent(requireContext(), ChangePasswordActivity::class.java))
        }

        // The search runs only for the IME search action. The listener returns false for every
        // action.
        binding.tvSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                startSearch()
                Utils.hideKeyboard(binding.tvSearch)
            }
            false
        }
    }

    /**
     * The text is not trimmed, so input of "  " counts as non-empty and is sent as the keyword.
     * The field is cleared before SearchActivity starts, so it is empty when the user comes back.
     */
    private fun startSearch() {
        // Read search keyword from EditText
        val searchTxt = binding.tvSearch.text.toString()
        if (searchTxt.isNotEmpty()) {
            binding.tvSearch.setText("")

            val intent = Intent(requireContext(), SearchActivity::class.java)
            intent.putExtra("_Search", searchTxt)
            startActivity(intent)
        } else {
            Toast.makeText(requireContext(), "Empty search not available", Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun logoutFromFacebook() {
        // Facebook's LoginManager logOut clears the SDK's current access token and profile.
        LoginManager.getInstance().logOut()
    }

    private fun logOutFromGoogle() {
        // A new client is built with the web client ID and the email scope. revokeAccess then
        // removes the app's Google grant, which goes further than a sign-out.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.web_client_id))
            .requestEmail()
            .build()
        val googleSignInClient = GoogleSignIn.getClient(requireContext(), gso)

        // The completion listener does nothing, so the local logout continues without waiting for
        // the revoke result.
        googleSignInClient.revokeAccess()
            .addOnCompleteListener {

            }
    }

    /**
     * The positive button opens LoginActivity. The negative button only dismisses the dialog.
     */
    private fun showLoginDialog(message: String) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.you_are_not_loged))
            .setMessage(message)
            .setPositiveButton(getString(R.string.value_negotiable_yes)) { dialog, which ->
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            }
            .setNegativeButton(getString(R.string.dialog_negative_button)) { dialog, which ->
                // Respond to negative button press
            }
            .show()
    }

    override fun onResume() {
        super.onResume()

        // Re-reading here makes a login, logout or horoscope choice made in another activity
        // visible on return. On first display this runs right after onViewCreated, so the profile
        // is populated twice.
        name = presenter.getUserName() ?: ""
        email = presenter.getUserEmail() ?: ""
        image = presenter.getUserImage() ?: ""
        horoscope = presenter.getUserHoroscope() ?: ""
        userAuth = presenter.getUserAuth() ?: ""
        loginType = presenter.getUserLoginType() ?: ""
        populateUserProfile()
    }

    /**
     * Two independent checks drive the layout. userAuth controls the log-in, log-out and
     * change-password entries, while name chooses between the profile card and the sign-up block.
     * For example, an empty userAuth with a stored name shows the log-in entry together with the
     * profile card.
     */
    private fun populateUserProfile() {
        // For Login
        if (userAuth.isNotEmpty()) {
            binding.tvLogOut.visibility = View.VISIBLE
            binding.tvLogIn.visibility = View.GONE

            // Change password is shown for any login type other than "google" and "facebook",
            // including an empty type.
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

        // User Data Show
        if (name.isNotEmpty()) {
            binding.layoutSignUp.visibility = View.GONE
            binding.layoutUserProfile.root.visibility = View.VISIBLE

            // With an image URL the photo is loaded. Without one, the initials taken from the name
            // are shown in the placeholder text view.
            if (image.isNotEmpty()) {
                binding.layoutUserProfile.ivProfile.imageView.visibility = View.VISIBLE
                binding.layoutUserProfile.ivProfile.imageView.loadFromUrl(image)
                binding.layoutUserProfile.ivProfile.textViewNoImage.visibility = View.GONE
            } else {
                binding.layoutUserProfile.ivProfile.imageView.visibility = View.GONE
                binding.layoutUserProfile.ivProfile.textViewNoImage.visibility = View.VISIBLE
                binding.layoutUserProfile.ivProfile.textViewNoImage.text =
                    name.extractInitials()
            }
            binding.layoutUserProfile.tvUserName.text = name
            binding.layoutUserProfile.tvUserEmail.text = email
        } else {
            binding.layoutSignUp.visibility = View.VISIBLE
            binding.layoutUserProfile.root.visibility = View.GONE
        }
        // The horoscope label is always set, and it becomes blank when no horoscope is stored.
        binding.tvHoroscopeMore.text = horoscope
    }
}
