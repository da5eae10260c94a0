/*
 * Runs the login screen. The email and password fields decide whether the login button is enabled,
 * and three sign-in routes feed one shared view model. Password login sends a UserModel to
 * loginUser and observes the result with LoginResultHandler. Facebook and Google sign-in both end
 * in registerSocialUser, which calls register and observes the result with RegisterResultHandler.
 * Every control uses one LoginClickListener class whose integer code picks the action. Facebook
 * replies reach the SDK only because onActivityResult forwards them to callbackManager, and Google
 * replies are matched by signInRequestCode, so both must be set up in onCreate.
 */
package com.fenverio.ui.auth.login

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.Profile
import com.facebook.ProfileTracker
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.fenverio.R
import com.fenverio.databinding.ActivityLoginBinding
import com.fenverio.data.model.UserModel
import com.fenverio.ui.auth.AuthViewModel
import com.fenverio.ui.auth.Validator
import com.fenverio.ui.auth.forgotPassword.ForgotPasswordActivity
import com.fenverio.ui.auth.signUp.SignUpActivity
import com.fenverio.utils.openUrl
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {
    /**
     * Public so LoginClickListener can reach it from outside the activity; viewModels() creates it
     * on first access.
     */
    val viewModel: AuthViewModel by viewModels()
    /**
     * Assigned at the start of onCreate; the watchers, click listeners, result handlers and
     * updateLoginButtonState all read views through it, so none of them may run before inflation.
     */
    lateinit var binding: ActivityLoginBinding
    /**
     * Receives the Facebook login outcome only through the forwarding call in onActivityResult.
     */
    private lateinit var callbackManager: CallbackManager
    /**
     * Nullable but always set in onCreate; the Google branch of LoginClickListener dereferences it
     * with !! when clicked.
     */
    private var googleSignInClient: GoogleSignInClient? = null

    /**
     * Tags the Google sign-in launch so that onActivityResult can tell its reply apart from other
     * results.
     */
    private val signInRequestCode = 9001

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.loginAppBar.tb,"Login")


        binding.etUsername.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // An empty field turns the error on, and any text turns it off even if the text is not
            // yet a valid email. The button state is checked again after every edit.
            override fun afterTextChanged(editable: Editable) {
                val len = editable.toString().length
                if (len == 0) {
                    binding.tilEmail.isErrorEnabled = true
                    binding.etUsername.error = getString(R.string.enter_valid_email)
                } else {
                    binding.tilEmail.isErrorEnabled = false
                }
                updateLoginButtonState(this@LoginActivity)
            }
        })

        binding.etUserPass.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Same rule as the email field: the error shows only while the field is empty, and the
            // button state is checked again after each change.
            override fun afterTextChanged(editable: Editable) {
                val len = editable.toString().length
                if (len == 0) {
                    binding.tilPassword.isErrorEnabled = true
                    binding.tilPassword.error = getString(R.string.enter_valid_password)
                } else {
                    binding.tilPassword.isErrorEnabled = false
                }
                updateLoginButtonState(this@LoginActivity)
            }
        })
        // Code 0 selects the email and password login branch.
        binding.btnLogin.setOnClickListener(LoginClickListener(this,0))
        // The span offsets below index into this exact sentence, with the end excluded: 90 to 106
        // covers "Terms of Service" and 111 to 125 covers "Privacy Policy". Any change to the
        // wording needs new offsets.
        val spannable = Spannable.Factory.getInstance()
            .newSpannable("By continuing, you acknowledge that you have read and understood, and agree to Newsroom’s Terms of Service and Privacy Policy.")
        with(spannable){
            // Each link range gets three spans: a click target that opens a page, bold style and
            // black colour.
            this.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    openUrl(this@LoginActivity, "https://news.example/termsofservice/")
                }
            }, 90, 106, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            this.setSpan(object : StyleSpan(Typeface.BOLD) {}, 90, 106, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            this.setSpan(object : ForegroundColorSpan(Color.BLACK) {}, 90, 106, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            this.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    openUrl(this@LoginActivity, "https://news.example/privacypolicy/")
                }
            }, 111, 125, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            this.setSpan(object : StyleSpan(Typeface.BOLD) {}, 111, 125, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            this.setSpan(object : ForegroundColorSpan(Color.BLACK) {}, 111, 125, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.termsAndCondition.text = spannable
        // Without LinkMovementMethod the ClickableSpans are drawn but never receive taps.
        binding.termsAndCondition.movementMethod = LinkMovementMethod.getInstance()


        // Must exist before registerCallback binds to it and before any Facebook login starts.
        callbackManager = CallbackManager.Factory.create()
        binding.btnLoginFacebook.setOnClickListener(LoginClickListener(this, 1))
        LoginManager.getInstance()
            .registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onCancel() {
                    Timber.d("facebook error", "cancled")
                }

                override fun onError(error: FacebookException) {
                    Timber.d("facebook error", error.message.toString())
                }

                // onSuccess can fire before the SDK has loaded the profile. In that case a
                // ProfileTracker, which starts listening when it is built, waits for the next
                // profile change.
                override fun onSuccess(result: LoginResult) {
                    val profile = Profile.getCurrentProfile()
                    if (profile != null) {
                        loginWithFacebookProfile(profile)
                    } else {
                        // The profile is not loaded yet; wait for it and stop tracking afterwards
                        object : ProfileTracker() {
                            override fun onCurrentProfileChanged(
                                oldProfile: Profile?,
                                newProfile: Profile?
                            ) {
                                // A null new profile skips login, but tracking still stops, so the
                                // tracker acts at most once.
                                newProfile?.let {
                                    loginWithFacebookProfile(it)
                                }
                                stopTracking()
                            }
                        }
                    }
                }
            })

        // The ID token and email requested here later reach registerSocialUser as the access token
        // and the email.
        val builder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        builder.requestIdToken(getString(R.string.web_client_id))
        builder.requestEmail()
        googleSignInClient = GoogleSignIn.getClient(this, builder.build())
        binding.btnLoginGoogle.setOnClickListener(LoginClickListener(this,4))

        binding.tvRegister.setOnClickListener(LoginClickListener(this,2))
        binding.tvForgotPassword.setOnClickListener(LoginClickListener(this,3))
    }

    /**
     * One listener class serves all five controls, and viewNumber picks the action: 0 password
     * login, 1 Facebook, 2 sign-up screen, 3 forgot-password screen, 4 Google. Any other number
     * does nothing.
     */
    class LoginClickListener(
        private val activity: LoginActivity,
        private val viewNumber: Int
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            when (viewNumber) {
                0 -> {//btnLogin
                    // Each press calls loginUser again and observes its result with a new
                    // LoginResultHandler bound to the activity's lifecycle.
                    val mobileNumOrEmail = activity.binding.etUsername.text.toString()
                    val password = activity.binding.etUserPass.text.toString()
                    activity.viewModel.loginUser(UserModel(mobileNumOrEmail, password))
                        .observe(activity, Observer(LoginResultHandler(activity)))
                }

                1 -> {//btnLoginFacebook
                    // An unexpired token reuses the current session without a new login dialog; if
                    // no profile is cached, the press does nothing. Otherwise the SDK login flow
                    // runs and reports to the callback registered in onCreate.
                    if (AccessToken.getCurrentAccessToken() != null && !AccessToken.getCurrentAccessToken()!!.isExpired) {
                        Profile.getCurrentProfile()?.let {
                            activity.loginWithFacebookProfile(it)
                        }
                    } else {
                        LoginManager.getInstance().logInWithReadPermissions(
                            activity,
                            listOf("public_profile", "email")
                        )
                    }
                }
                2 -> {//tvRegister
                    activity.startActivity(Intent(activity, SignUpActivity::class.java))
                }
                3 -> {//tvForgotPassword
                    activity.startActivity(
                        Intent(
                            activity,
                            ForgotPasswordActivity::class.java
                        )
                    )
                }
                4 -> {//btnLoginGoogle
                    // The reply comes back through onActivityResult under signInRequestCode.
                    val signInIntent = activity.googleSignInClient!!.signInIntent
                    activity.startActivityForResult(
                        signInIntent,
                        activity.signInRequestCode
                    )
                }

            }
        }

    }

    /**
     * Null fields become empty strings before the view model call. img is passed unchanged to
     * RegisterResultHandler, which stores it as the user image.
     */
    private fun registerSocialUser(
        id: String?,
        name: String?,
        email: String?,
        type: String,
        accessToken: String?,
        img: String?
    ) {
        viewModel.register(
            id ?: "",
            name ?: "",
            email ?: "",
            type,
            accessToken ?: "",
            img ?: ""
        ).observe(this, Observer(RegisterResultHandler(this, img)))
    }

    override fun onResume() {
        super.onResume()
        applySystemBarColors()
    }

    /**
     * Every result goes to the Facebook callbackManager first; only then is the Google request
     * code checked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)


        if (requestCode == signInRequestCode) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when sign-in fails. The exception is only logged
                // with its status code, and the user stays on this screen.
                val account = task.getResult(ApiException::class.java)
                account?.let {
                    registerSocialUser(
                        account.id,
                        account.displayName,
                        account.email,
                        "google",
                        account.idToken,
                        account.photoUrl.toString()
                    )
                }

            } catch (e: ApiException) {
                Timber.d("googleLogin()", "signInResult:failed code=" + e.statusCode)
            }
        }

    }

    companion object {

        const val DEFAULT_PROFILE_INDEX = 0
        /**
         * Login is enabled only for a well-formed email and a password of valid length.
         */
        private fun updateLoginButtonState(activity: LoginActivity) {
            val mobileNumOrEmail: String =
                activity.binding.etUsername.text.toString()
            val password: String =
                activity.binding.etUserPass.text.toString()

            // Both fields are read again from the views, so a change in either field is checked
            // against the current content of the other.
            activity.binding.btnLogin.isEnabled =
                Validator.isValidEmail(mobileNumOrEmail) && Validator.isValidPassword(password)
        }

    }

    /**
     * Builds a 250 by 250 picture URL from the profile ID. The token comes from the current access
     * token; if that is null, registerSocialUser turns it into an empty string.
     */
    private fun loginWithFacebookProfile(profile: Profile) {
        registerSocialUser(
            profile.id,
            profile.name,
            profile.id,
            "facebook",
            AccessToken.getCurrentAccessToken()?.token,
            "https://graph.facebook.com/${profile.id}/picture?width=250&height=250"
        )
    }
}
