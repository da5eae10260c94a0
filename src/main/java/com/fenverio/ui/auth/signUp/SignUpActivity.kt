/*
 * Runs the sign-up screen, where a user registers by email and password or signs in with Google or
 * Facebook. All three paths end in registerUser. It passes an identifier, name, email,
 * registration type, login id and image URL to AuthViewModel.register, then watches the returned
 * Resource stream to drive the progress bar, error toasts and navigation. Three text watchers keep
 * the register button enabled only while every field is filled. Google results return through
 * onActivityResult under a fixed request code. Facebook results reach the callback registered in
 * onCreate only because onActivityResult forwards every result to callbackManager.
 */
package com.fenverio.ui.auth.signUp

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.Profile
import com.facebook.ProfileTracker
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.fenverio.R
import com.fenverio.data.model.vo.Resource
import com.fenverio.databinding.ActivitySignUpBinding
import com.fenverio.ui.auth.AuthViewModel
import com.fenverio.ui.auth.login.LoginActivity
import com.fenverio.utils.openUrl
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class SignUpActivity : Hilt_SignUpActivity() {
    private lateinit var binding: ActivitySignUpBinding
    private val viewModel: AuthViewModel by viewModels()
    private lateinit var googleSignInClient: GoogleSignInClient
    /**
     * Created in onCreate before any button can start a Facebook login, and used by
     * onActivityResult, which assumes it is already initialised.
     */
    lateinit var callbackManager: CallbackManager
    /**
     * Tags the Google sign-in intent so onActivityResult can tell its result apart from other
     * activity results.
     */
    private val GOOGLE_SIGN_IN_REQUEST_CODE = 9001
    /**
     * Holds the "action_back" extra this screen was started with; it is kept only to pass on to
     * LoginActivity from the login link.
     */
    private var actionBack = NO_ACTION

    companion object {
        const val NO_ACTION = 0
    }

    /**
     * Enables the button only when username, password and full name are all non-empty; no trimming
     * is done, so a field holding only spaces still counts as filled.
     */
    private fun updateRegisterButton() {
        val usernameText = binding.etUsername.text.toString()
        val passwordText = binding.etUserPass.text.toString()
        val fullNameText = binding.etFullname.text.toString()
        binding.btnRegister.isEnabled =
            usernameText.isNotEmpty() && passwordText.isNotEmpty() && fullNameText.isNotEmpty()
    }

    /**
     * Shared end point for the email, Google and Facebook paths; regType "normal" selects the
     * email flow, and any other value selects the social flow that stores the session locally.
     */
    private fun registerUser(
        userID: String?,
        fullName: String?,
        email: String?,
        regType: String,
        socialLoginId: String?,
        socialProfileImg: String?
    ) {
        // Null arguments become empty strings, so the view model always receives non-null values.
        // Each call attaches a new observer tied to this activity's lifecycle, so every tap
        // observes its own request.
        viewModel.register(
            userID ?: "",
            fullName ?: "",
            email ?: "",
            regType,
            socialLoginId ?: "",
            socialProfileImg ?: ""
        ).observe(this@SignUpActivity) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    binding.pbLogin.isVisible = false
                    // Email registration only opens the login screen and saves nothing here, so
                    // the user still has to sign in afterwards.
                    if(regType == "normal"){
                        val goToRegister = Intent(this@SignUpActivity, LoginActivity::class.java)
                        startActivity(goToRegister)
                    } else {
                        // Social sign-up stores the returned full name, the image URL passed in
                        // rather than one from the response, the user details as JSON, and the
                        // token; it then leaves this screen.
                        val userModel = it.data
                        systemPrefManager.saveString(
                            "prefs_username",
                            userModel?.user_details?.fullname.orEmpty()
                        )
                        systemPrefManager.saveString(
                            "prefs_userimage",
                            socialProfileImg.orEmpty()
                        )
                        val userDataToSave =
                            Gson().toJson(userModel?.user_details)
                        systemPrefManager.saveString("KEY_USER_DETAILS", userDataToSave)
                        systemPrefManager.userAccessToken = userModel?.token.toString()
                        this@SignUpActivity.onBackPressed()
                    }
                }

                // Hides the spinner so the user can retry, and shows the server message, or a
                // generic text when that message is null.
                Resource.Status.ERROR -> {
                    binding.pbLogin.isVisible = false
                    Toast.makeText(
                        this@SignUpActivity,
                        it.message ?: "Something went wrong!!!",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                Resource.Status.LOADING -> {
                    binding.pbLogin.isVisible = true
                }

                else -> {}
            }
        }
    }

    /**
     * Uses profile.id as user id, email and social login id, and builds a 250×250 Graph API
     * picture URL from that same id.
     */
    private fun registerFacebookUser(profile: Profile) {
        registerUser(
            profile.id,
            profile.name,
            profile.id,
            "facebook",
            profile.id,
            "https://graph.facebook.com/" + profile.id + "/picture?width=250&height=250"
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarded first and for every request code, so the Facebook SDK can deliver its login
        // result to the callback registered in onCreate.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == GOOGLE_SIGN_IN_REQUEST_CODE) {
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                val account: GoogleSignInAccount? = task.getResult(ApiException::class.java)
                // getResult throws ApiException when sign-in fails or is cancelled, which the
                // catch below logs; a null account registers nothing.
                account?.let {
                    registerUser(
                        it.id,
                        it.displayName,
                        it.email,
                        "google",
                        it.id,
                        it.photoUrl.toString()
                    )
                }
            } catch (e: ApiException) {
                Timber.d("googleLogin()", "signInResult:failed code=" + e.statusCode)
            }
        } else {
            // Reached for every request code other than Google's, including Facebook login results
            // already handled by callbackManager above.
            Timber.d("google failed %s", Gson().toJson(data))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.loginAppBar.tb, "Sign Up")
        // Read once here; it falls back to NO_ACTION when the launching intent carries no such
        // extra.
        actionBack = intent.getIntExtra("action_back", NO_ACTION)
        binding.etUsername.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // An empty field turns on the layout error and sets a message on the edit text, while
            // any other text clears the layout error; the button state is recomputed in both
            // cases.
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                if (text.isEmpty()) {
                    binding.tilEmail.isErrorEnabled = true
                    binding.etUsername.error = getString(R.string.enter_valid_email)
                } else {
                    binding.tilEmail.isErrorEnabled = false
                }
                updateRegisterButton()
            }
        })
        binding.etFullname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                if (text.isEmpty()) {
                    binding.tilFullName.isErrorEnabled = true
                    binding.etFullname.error = "Please enter your full name"
                } else {
                    binding.tilFullName.isErrorEnabled = false
                }
                updateRegisterButton()
            }
        })
        binding.etUserPass.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                if (text.isEmpty()) {
                    binding.tilPassword.isErrorEnabled = true
                    // Unlike the other two watchers, this one sets the error message on the layout
                    // rather than on the edit text.
                    binding.tilPassword.error = getString(R.string.enter_valid_password)
                } else {
                    binding.tilPassword.isErrorEnabled = false
                }
                updateRegisterButton()
            }
        })
        // The username text fills both userID and email, and the null image becomes an empty
        // string inside registerUser.
        binding.btnRegister.setOnClickListener {
            registerUser(
                userID = binding.etUsername.text.toString(),
                regType = "normal",
                // The register chain sends socialLoginId as the password.
                socialLoginId = binding.etUserPass.text.toString(),
                socialProfileImg = null,
                email = binding.etUsername.text.toString(),
                fullName = binding.etFullname.text.toString()
            )
        }

        val spannableString = Spannable.Factory.getInstance().newSpannable("By continuing, you acknowledge that you have read and understood, and agree to Newsline’s Terms of Service and Privacy Policy.")
        val termsClickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openUrl(this@SignUpActivity, "https://newsline.example/termsofservice/")
            }
        }
        // The offsets are hard-coded: "Terms of Service" starts at 90 and is 16 characters long,
        // giving the exclusive end 106. Any edit to the sentence before or inside it means
        // recomputing these numbers.
        spannableString.setSpan(termsClickSpan, 90, 106, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Make "Terms of Service" bold and black
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 90, 106, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(Color.BLACK), 90, 106, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Define the span for "Privacy Policy"
        val privacyClickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openUrl(this@SignUpActivity, "https://newsline.example/privacypolicy/")
            }
        }
        // "Privacy Policy" starts at 111, which is 106 plus the five characters of " and "; its 14
        // characters end at 125.
        spannableString.setSpan(privacyClickSpan, 111, 125, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableString.setSpan(StyleSpan(Typeface.BOLD), 111, 125, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(Color.BLACK), 111, 125, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.termsAndCondition.text = spannableString
        // The ClickableSpans receive taps only when this movement method is set.
        binding.termsAndCondition.movementMethod = LinkMovementMethod.getInstance()
        //FB Login
        callbackManager = CallbackManager.Factory.create()
        binding.btnLoginFacebook.setOnClickListener {
            LoginManager.getInstance()
                .logInWithReadPermissions(this, listOf("email", "public_profile"))
        }
        // This callback fires only after onActivityResult hands the login result to
        // callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager, object :
            FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                // The current profile can still be null right after login while the SDK loads it;
                // in that case registration waits for the first profile change.
                val profile = Profile.getCurrentProfile()

                if (profile != null) {
                    registerFacebookUser(profile)
                } else {
                    val profileTracker = object : ProfileTracker() {
                        override fun onCurrentProfileChanged(
                            oldProfile: Profile?,
                            newProfile: Profile?
                        ) {
                            if (newProfile != null) {
                                registerFacebookUser(newProfile)
                            }

                            // Tracking stops after the first change whether or not a profile
                            // arrived, so each tracker attempts registration at most once.
                            stopTracking()
                        }
                    }
                }
            }

            override fun onCancel() {
                Timber.d("facebook error", "cancled")
            }

            override fun onError(error: FacebookException) {
                Timber.d("facebook error", error.message.toString())
            }
        })
        //Google Login
        val gsoBuilder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        // An ID token is requested using the web client id from resources, along with email
        // access. Only the account's id, name, email and photo URL are passed on to registerUser.
        gsoBuilder.requestIdToken(getString(R.string.web_client_id))
        gsoBuilder.requestEmail()
        val gso = gsoBuilder.build()
        googleSignInClient = GoogleSignIn.getClient(this, gso)
        // The sign-in result comes back in onActivityResult under GOOGLE_SIGN_IN_REQUEST_CODE.
        binding.btnLoginGoogle.setOnClickListener {
            val signInIntent = googleSignInClient.signInIntent
            startActivityForResult(signInIntent, GOOGLE_SIGN_IN_REQUEST_CODE)
        }
        binding.btnLoginFacebook.setOnClickListener {
            LoginManager.getInstance()
                .logInWithReadPermissions(this, listOf("email", "public_profile"))
        }
        // Passes action_back to LoginActivity only when it was set, then closes this screen
        // through onBackPressed.
        binding.tvLogin.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java).apply {
                if(actionBack != NO_ACTION) putExtra("action_back", actionBack)
            })
            this.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        applySystemBarColors()
    }
}
