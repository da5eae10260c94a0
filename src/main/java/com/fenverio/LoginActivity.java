/*
 * Runs the sign-in screen, which offers an email and password login form, a register form that
 * reuses the same fields, and a Facebook login button. Which form is active depends only on
 * whether the full-name layout is visible: loginRegister, onBackPressed and the form toggles all
 * read or change that visibility. Requests go through the static LoginRegisterService calls, and
 * their outcomes come back as EventBus events handled on the main thread. The activity registers
 * with EventBus in onCreate and unregisters on a successful login and in onDestroy. While a
 * request is in flight, isCallingService and the disabled controls block new input and the back
 * key until a success or error event arrives.
 */
package com.fenverio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.fenverio.apiservice.LoginRegisterService;
import com.fenverio.model.LoggedUser;
import com.fenverio.service.GCMRegistrationService;
import com.fenverio.user.User;
import com.fenverio.utils.PrefUtilityNoUser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity
{
    private static final String TAG = "loginActivity";
    /**
     * Request code for callers that start this screen for a result. A successful login returns
     * RESULT_OK with the launching intent.
     */
    public static final int REQUEST_USER_LOGIN = 1;
    /**
     * Values for the "intentSource" extra. BOOKMARK is the default; only FRAGMENT makes a
     * successful login relaunch MainActivity at a saved tab.
     */
    public static final int INTENT_SOURCE_BOOKMARK = 1;
    public static final int INTENT_SOURCE_FRAGMENT = 2;
    @BindView(R.id.editTextEmail) EditText et_userEmail;
    @BindView(R.id.editTextPassword) EditText et_password;
    @BindView(R.id.editTextFullName) EditText et_fullName;
    @BindView(R.id.buttonBack) TextView buttonBack;
    @BindView(R.id.buttonInfo) TextView buttonInfo;
    @BindView(R.id.forgotPassword) TextView forgotPassword;
    @BindView(R.id.register) TextView register;
    @BindView(R.id.progressBarHorizontal) ProgressBar progressBar;
    @BindView(R.id.topLoginTextView) TextView topLoginTextView;
    @BindView(R.id.loginRegister) TextView loginRegister;
    /**
     * Container of the full-name field. When it is VISIBLE the screen is in register mode; when it
     * is GONE the screen is in login mode.
     */
    @BindView(R.id.editText) TextInputLayout userName;
    @BindView(R.id.editText1) TextInputLayout ti_email;
    @BindView(R.id.editText2) TextInputLayout ti_password;
    @BindView(R.id.textView7) TextView tvKantipurLabel;
    @BindView(R.id.textView15) TextView tvOr;
    private int result = 0;
    private int language;
    String userType;
    String facebookId;
    String fullName;
    String email;
    String password;
    String profilePicture;
    @BindView(R.id.login_button) LoginButton loginButton;
    CallbackManager callbackManager;
    /**
     * True from progressBarEnabled until progressBarDisabled; while it is true the back key is
     * ignored.
     */
    boolean isCallingService = false;
    private int intentSource = INTENT_SOURCE_BOOKMARK;
    /**
     * Tab index that is read from the intent only when intentSource is FRAGMENT, and is passed
     * back to MainActivity after login.
     */
    private int tabPositionOfIntent = 0;
    /**
     * Holds the activation sheet so that dismissDialog can close it from the email-activation
     * events and from onDestroy.
     */
    private BottomSheetDialog bottomSheetDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facebook_login);
        ButterKnife.bind(this);
        language = PrefUtilityNoUser.getInstance().getLanguageMode();
        // A missing extra falls back to BOOKMARK, so plain launches never reopen MainActivity.
        intentSource = getIntent().getIntExtra("intentSource", INTENT_SOURCE_BOOKMARK);
        if (intentSource == INTENT_SOURCE_FRAGMENT) {
            tabPositionOfIntent = getIntent().getIntExtra("intentSourceTabPos", 0);
        }
        // Registered before any request can be sent, so no success or error event is missed.
        EventBus.getDefault().register(this);

        // Before Lollipop the indeterminate drawable is wrapped and tinted through DrawableCompat;
        // on later versions a SRC_IN colour filter turns it black directly.
        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.LOLLIPOP) {
            Drawable drawable = progressBar.getIndeterminateDrawable();
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawable, ContextCompat.getColor(getApplicationContext(), R.color.black));
            progressBar.setIndeterminateDrawable(DrawableCompat.unwrap(drawable));
        } else {
            progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.black), PorterDuff.Mode.SRC_IN);
        }

        loginButton.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(this, R.drawable.ic_fb), null, null, null);
        loginButton.setReadPermissions("public_profile");
        // Builds the prompt that leads to the register form in the current language, and then
        // colours part of it as the tappable word.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getText((language == Constants.LANGUAGE_MODE_ENGLISH) ? R.string.no_account_eng : R.string.no_account));
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorSecondary));
        if (language == Constants.LANGUAGE_MODE_ENGLISH) {
            // Colours the last 8 characters. For example, a 30-character string is coloured from
            // index 22 to index 30.
            spannableStringBuilder.setSpan(foregroundColorSpan, spannableStringBuilder.length() - 8, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        else {
            // The Nepali prompt uses a fixed range of nine characters, from index 18 to index 27.
            spannableStringBuilder.setSpan(foregroundColorSpan, 18, 27, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        register.setText(spannableStringBuilder);

        // Pressing the keyboard's send action on the password field submits the form exactly like
        // tapping the main button. Other actions are left to the default handling.
        et_password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEND) {
                    loginRegister();
                    return true;
                }
                return false;
            }
        });

        //Facebook Call Back
        callbackManager = CallbackManager.Factory.create();
        // The Facebook callbacks fire only because onActivityResult forwards results to
        // callbackManager.
        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                MyLog.d(TAG, "Success Signed-In");
                // Right after login the SDK may not have loaded the profile yet, so a tracker
                // waits for it, registers once a non-null profile arrives, and then stops
                // tracking.
                if ( Profile.getCurrentProfile() == null ) {
                    new ProfileTracker() {
                        @Override
                        protected void onCurrentProfileChanged( Profile oldProfile, com.facebook.Profile currentProfile ) {
                            if (currentProfile != null) {
                                register(currentProfile);
                            }
                            stopTracking();
                        }
                    };
                } else {
                    com.facebook.Profile profile = com.facebook.Profile.getCurrentProfile();
                    MyLog.d("Fragment " + "onSuccess", "" + profile);
                    register(profile);
                }
            }

            @Override
            public void onCancel() {
                //Login is cancelled
            }

            @Override
            public void onError(FacebookException error) {
                // A failed Facebook login only shows a toast; the form stays usable because no
                // request was started.
                Toast.makeText(getApplicationContext(), "Please login again", Toast.LENGTH_SHORT).show();
            }

        });
        setViewAccordingToLanguage(language);
        // Clears any earlier Facebook session so that the button always starts a fresh login.
        LoginManager.getInstance().logOut();
    }
    /**
     * Sets every label and hint for the chosen language. Any value other than English gets the
     * Nepali strings.
     */
    private void setViewAccordingToLanguage(int language) {
        if (language == Constants.LANGUAGE_MODE_ENGLISH) {
            tvKantipurLabel.setText(R.string.kantipur_network_in_en);
            topLoginTextView.setText(R.string.login_in_en);
            loginButton.setText(R.string.facebook_login_en);
            ti_email.setHint(getString(R.string.email_eng));
            ti_password.setHint(getString(R.string.password_in_en));
            loginRegister.setText(R.string.login_in_en);
            forgotPassword.setText(R.string.forgot_password_in_en);
            userName.setHint(getString(R.string.full_name_eng));
            tvOr.setText(R.string.or_in_en);
        } else {
            tvKantipurLabel.setText(R.string.kantipur_network_in_nepali);
            topLoginTextView.setText(R.string.login_in_nepali);
            ti_email.setHint(getString(R.string.email));
            ti_password.setHint(getString(R.string.password_in_nepali));
            loginRegister.setText(R.string.login_in_nepali);
            forgotPassword.setText(R.string.forgot_password_in_nepali);
            userName.setHint(getString(R.string.full_name));
            tvOr.setText(R.string.or_in_nepali);
        }
    }

    //Register for Facebook Login
    private void register(com.facebook.Profile profile) {
        if (profile != null) {
            String facebookId = profile.getId();
            String fullName = profile.getName();
            registerUsingFacebook(fullName, facebookId);
        }
    }

    //Login or Register using API Services
    @OnClick(R.id.loginRegister)
    public void loginRegister() {
        if (userName.getVisibility() == View.VISIBLE) {
            registerUser();
        }
        else {
            loginUser();
        }
    }
    /**
     * Stores the raw field text in the fields. The || operator stops at the first failing check,
     * so only email or password shows an error, never both at once.
     */
    private void loginUser() {
        email = et_userEmail.getText().toString();
        password = et_password.getText().toString();

        if (!isEmailValid() || !isPasswordValid()) {
            return;
        }
        else {
            progressBarEnabled();
            LoginRegisterService.postLogin(email, password);
        }
    }
    /**
     * Checks full name, then password, then email, and stops at the first failure, so focus lands
     * on that field. Registers with the "normal" type.
     */
    private void registerUser() {
        fullName = et_fullName.getText().toString();
        email = et_userEmail.getText().toString();
        password = et_password.getText().toString();

        if (!isFullNameValid() || !isPasswordValid() || !isEmailValid()) {
            return;
        } else {
            progressBarEnabled();
            LoginRegisterService.postRegister(fullName, "", "", email, "normal", password);
        }
    }
    @OnClick(R.id.forgotPassword)
    public void forgotPassword() {
        startActivity(new Intent(LoginActivity.this, ForgotPasswordActivity.class));
    }
    /**
     * Registers under the "facebook" type with the profile id and name. The server replies with
     * the same success or error events as the form.
     */
    private void registerUsingFacebook(String fullName, String fbId) {
        progressBarEnabled();
        LoginRegisterService.postRegister(fullName, fbId, "", fbId, "facebook", fbId);
    }

    /**
     * Locks the whole screen during a request. Each register success or error handler calls
     * progressBarDisabled to undo this.
     */
    private void progressBarEnabled() {
        isCallingService = true;
        progressBar.setVisibility(View.VISIBLE);
        et_fullName.setEnabled(false);
        et_userEmail.setEnabled(false);
        et_password.setEnabled(false);
        forgotPassword.setEnabled(false);
        register.setEnabled(false);
        loginButton.setEnabled(false);
        loginRegister.setEnabled(false);
        buttonBack.setEnabled(false);
    }

    private void progressBarDisabled() {
        isCallingService = false;
        progressBar.setVisibility(View.GONE);
        et_fullName.setEnabled(true);
        et_userEmail.setEnabled(true);
        et_password.setEnabled(true);
        forgotPassword.setEnabled(true);
        register.setEnabled(true);
        loginButton.setEnabled(true);
        loginRegister.setEnabled(true);
        buttonBack.setEnabled(true);
    }

    @OnClick(R.id.buttonBack)
    public void buttonBack() {
        onBackPressed();
    }

    @OnClick(R.id.buttonInfo)
    public void buttonInfo() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View sheetView = getLayoutInflater().inflate(R.layout.login_info, null);
        TextView tvLoginInfo = sheetView.findViewById(R.id.tv_loginInfo);
        TextView tvLoginInfo1 = sheetView.findViewById(R.id.tv_loginInfo1);
        TextView tvLoginInfo2 = sheetView.findViewById(R.id.tv_loginInfo2);
        TextView tvLoginInfo3 = sheetView.findViewById(R.id.tv_loginInfo3);
        TextView tvLoginInfo4 = sheetView.findViewById(R.id.tv_loginInfo4);
        TextView tvLoginInfo5 = sheetView.findViewById(R.id.tv_loginInfo5);
        TextView tvLoginInfo6 = sheetView.findViewById(R.id.tv_loginInfo6);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getText(R.string.details));
        // A span from index 0 to index 0 covers no characters.
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, 0, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvLoginInfo.setText(spannableStringBuilder);

        SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder(getText(R.string.details1));
        spannableStringBuilder1.setSpan(new StyleSpan(Typeface.BOLD), 0, 15, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvLoginInfo1.setText(spannableStringBuilder1);
        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(getText(R.string.details2));
        spannableStringBuilder2.setSpan(new StyleSpan(Typeface.BOLD), 0, 15, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvLoginInfo2.setText(spannableStringBuilder2);
        SpannableStringBuilder spannableStringBuilder3 = new SpannableStringBuilder(getText(R.string.details3));
        spannableStringBuilder3.setSpan(new StyleSpan(Typeface.BOLD), 0, 18, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvLoginInfo3.setText(spannableStringBuilder3);
        SpannableStringBuilder spannableStringBuilder4 = new SpannableStringBuilder(getText(R.string.details4));
        spannableStringBuilder4.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvLoginInfo4.setText(spannableStringBuilder4);
        SpannableStringBuilder spannableStringBuilder5 = new SpannableStringBuilder(getText(R.string.details5));
        spannableStringBuilder5.setSpan(new StyleSpan(Typeface.BOLD), 0, 14, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvLoginInfo5.setText(spannableStringBuilder5);
        SpannableStringBuilder spannableStringBuilder6 = new SpannableStringBuilder(getText(R.string.details6));
        spannableStringBuilder6.setSpan(new StyleSpan(Typeface.BOLD), 0, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvLoginInfo6.setText(spannableStringBuilder6);

        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.show();
    }

    //Validations for Register Log in
    private boolean isFullNameValid() {
        if (et_fullName.getText().toString().trim().isEmpty()) {
            et_fullName.requestFocus();
            et_fullName.setError(getString((language == Constants.LANGUAGE_MODE_ENGLISH) ? R.string.required_en : R.string.required_nepali));
            return false;
        } else
            return true;
    }
    /**
     * Only an empty value after trimming fails; there is no rule for length or content.
     */
    private boolean isPasswordValid() {
        if (et_password.getText().toString().trim().isEmpty()) {
            et_password.requestFocus();
            et_password.setError(getString((language == Constants.LANGUAGE_MODE_ENGLISH) ? R.string.required_en : R.string.required_nepali));
            return false;
        }
        return true;
    }
    /**
     * Trims the text, then reports an empty value as "required" and any other value that does not
     * match Patterns.EMAIL_ADDRESS as "invalid". It is public because the activation sheet's
     * resend link also calls it.
     */
    public boolean isEmailValid() {
        String email = et_userEmail.getText().toString().trim();
        boolean emailValid = Patterns.EMAIL_ADDRESS.matcher(email).matches();
        if (email.isEmpty()) {
            et_userEmail.requestFocus();
            et_userEmail.setError(getString((language == Constants.LANGUAGE_MODE_ENGLISH) ? R.string.required_en : R.string.required_nepali));
            return false;
        } else if (!emailValid) {
            et_userEmail.requestFocus();
            et_userEmail.setError(getString((language == Constants.LANGUAGE_MODE_ENGLISH) ? R.string.invalid_en : R.string.invalid));
            return false;
        } else {
            return true;
        }
    }

    //Shows Register form, hides Login form
    @OnClick(R.id.register) public void register() {
        et_fullName.setText("");
        et_password.setText("");
        et_userEmail.setError(null);
        et_fullName.setError(null);
        et_password.setError(null);
        forgotPassword.setVisibility(View.GONE);
        register.setVisibility(View.GONE);
        userName.setVisibility(View.VISIBLE);
        et_fullName.requestFocus();
        loginRegister.setText((language == Constants.LANGUAGE_MODE_ENGLISH) ? R.string.sign_up_in_en : R.string.sign_up_in_nepali);
        topLoginTextView.setText((language == Constants.LANGUAGE_MODE_ENGLISH) ? R.string.sign_up_in_en : R.string.sign_up_in_nepali);
        buttonBack.setText(getString(R.string.arrow_left_icon));
    }

    //Shows Login Form, Hides Register Form
    public void unregister() {
        et_fullName.setText("");
        et_password.setText("");
        et_userEmail.setError(null);
        et_fullName.setError(null);
        et_password.setError(null);
        forgotPassword.setVisibility(View.VISIBLE);
        register.setVisibility(View.VISIBLE);
        userName.setVisibility(View.GONE);
        forgotPassword.clearFocus();
        register.clearFocus();
        loginRegister.setText((language == Constants.LANGUAGE_MODE_ENGLISH) ? R.string.login_in_en : R.string.login_in_nepali);
        topLoginTextView.setText((language == Constants.LANGUAGE_MODE_ENGLISH) ? R.string.login_in_en : R.string.login_in_nepali);
        buttonBack.setText(getString(R.string.close_icon));
    }



    //Event Bus Subscribe
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginRegisterService.PostRegisterErrorEvent postRegisterErrorEvent) {
        progressBarDisabled();
        if (postRegisterErrorEvent.getErrorCode().equals("454")) {
            showAccountActivationMessage(postRegisterErrorEvent.getResponseSource() == LoginRegisterService.RESPONSE_SRC_LOGIN);
        }
        else {
            Toast.makeText(getApplicationContext(), postRegisterErrorEvent.getErrorMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginRegisterService.PostRegisterSuccessEvent postRegisterSuccessEvent) {
        progressBarDisabled();
        LoginRegisterService.UserRegisteredResponse userRegisteredResponse = postRegisterSuccessEvent.getUserData();
        User user = User.getUser();
        LoggedUser.UserData userData = userRegisteredResponse.getUser();

        if ((postRegisterSuccessEvent.getResponseSource() == LoginRegisterService.RESPONSE_SRC_LOGIN
                || postRegisterSuccessEvent.getUserType() == User.USER_FACEBOOK) && userData != null) {

            user.setAccessToken(userRegisteredResponse.getToken())
                    .setId(userData.getId())
                    .setFacebookId(userData.getFacebook_id())
                    .setUserType((postRegisterSuccessEvent.getUserType() == User.USER_FACEBOOK)
                            ? User.USER_FACEBOOK : User.USER_NORMAL)
                    .setProfilePicture(userRegisteredResponse.getUser().getProfile_picture())
                    .setFullName(userData.getFullname())
                    .setUserDescription(userData.getDescription())
                    .setUserEmail(userData.getEmail());

            // Hands success back to a caller that used startActivityForResult, returning the
            // launching intent as the result data.
            setResult(RESULT_OK, getIntent());
            // Unregisters before posting the events, so this activity does not receive its own
            // posts and ignores anything that arrives later.
            EventBus.getDefault().unregister(this);
            // registeredForGcm(false) runs before the registration work below is enqueued.
            User.getUser().registeredForGcm(false);
            EventBus.getDefault().post(new LoginSuccess());
            EventBus.getDefault().post(new EditProfileActivity.ProfileChangedEvent());

            //To register for GCM token
            startServiceFroGcmRegistration();
            // Only launches from startLoginActivity reopen MainActivity. FLAG_ACTIVITY_CLEAR_TOP
            // returns to an existing instance at the saved tab.
            if (intentSource == INTENT_SOURCE_FRAGMENT) {
                Intent tabbedActivityIntent = new Intent(LoginActivity.this, com.fenverio.ui.main.MainActivity.class);
                tabbedActivityIntent.putExtra("intentSourceTabPos", tabPositionOfIntent);
                tabbedActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(tabbedActivityIntent);
            }
            finish();
        }
        if (postRegisterSuccessEvent.getUserType() == User.USER_NORMAL
                && postRegisterSuccessEvent.getResponseSource() == LoginRegisterService.RESPONSE_SRC_REGISTER) {
            if (userData!=null && userData.getEmail() != null){
                user.setUserEmail(userData.getEmail());
            }
            // Skips the sheet when the first branch has already called finish, because showing a
            // dialog on a finishing activity would fail.
            if (!isFinishing()) {
                showAccountActivationMessage(false);
            }
        }
    }
    private void startServiceFroGcmRegistration() {
        Intent intent = new Intent();
        // Enqueues the registration work with an empty intent and this screen's job id.
        GCMRegistrationService.enqueWork(LoginActivity.this, intent, Constants.JOB_ID_LOGIN_ACTIVITY);
    }

    /**
     * Returns to login mode, fills in the email stored on the User singleton when there is one,
     * and then opens the activation sheet.
     */
    private void showAccountActivationMessage(boolean showEmailActivationSending) {
        unregister();
        if (User.getUser().getUserEmail() != null && !User.getUser().getUserEmail().isEmpty()) {
            et_userEmail.setText(User.getUser().getUserEmail());
        }
        showActivationDialog(showEmailActivationSending, language);
    }

    /**
     * The language parameter takes the same value as the field. When showEmailActivationSending is
     * true, the plain info text is replaced by a link that asks the server to resend the
     * activation email.
     */
    private void showActivationDialog(boolean showEmailActivationSending, int language) {
        bottomSheetDialog = new BottomSheetDialog(this);

        View layout = getLayoutInflater().inflate(R.layout.layout_email_activation, null);
        bottomSheetDialog.setContentView(layout);

        TextView textViewInfo =  layout.findViewById(R.id.textViewInfo);
        TextView textViewActivationInfo =  layout.findViewById(R.id.textViewActivationInfo);
        if (language == Constants.LANGUAGE_MODE_ENGLISH) {
            textViewInfo.setText(R.string.email_activation_login_info_en);
            textViewActivationInfo.setText(R.string.email_activation_login_info_signin_en);
        } else {
            textViewInfo.setText(R.string.email_activation_login_info);
            textViewActivationInfo.setText(R.string.email_activation_login_info_signin);
        }
        View textViewInfoSignIn =  layout.findViewById(R.id.textViewInfoSignIn);
        View progressBar =  layout.findViewById(R.id.progressBar);
        View refreshIcon = layout.findViewById(R.id.refreshIcon);

        if (showEmailActivationSending) {
            textViewInfo.setVisibility(View.GONE);
            textViewInfoSignIn.setVisibility(View.VISIBLE);
            textViewInfoSignIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Validates the email field behind the sheet first. On success the refresh
                    // icon is swapped for a spinner, and the sheet stays open until an
                    // EmailActivation success or failure event dismisses it.
                    if (isEmailValid()) {
                        refreshIcon.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        LoginRegisterService.requestToSendEmailActivationLink(et_userEmail.getText().toString());
                    }
                }
            });
        } else {
            textViewInfo.setVisibility(View.VISIBLE);
            textViewInfoSignIn.setVisibility(View.GONE);
        }

        bottomSheetDialog.show();
    }

    /**
     * Does nothing when no sheet has been created or when it is already closed, so it can be
     * called more than once.
     */
    private void dismissDialog() {
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginRegisterService.EmailActivationSuccess emailActivationSuccess) {
        dismissDialog();
        Toast.makeText(getApplicationContext(), emailActivationSuccess.getResponse().getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginRegisterService.EmailActivationFailure emailActivationFailure) {
        Toast.makeText(getApplicationContext(), emailActivationFailure.getErrorMessage(), Toast.LENGTH_SHORT).show();
        dismissDialog();
    }



    //Override OnBackPressed
    @Override
    public void onBackPressed() {
        // Ignores back presses while a request is in flight. In register mode a back press returns
        // to login mode; otherwise the activity closes with the slide-out animation, but only when
        // isVisible() returns true.
        if (isCallingService) {
            return;
        }
        if (userName.getVisibility() == View.VISIBLE) {
            unregister();
        } else if (isVisible()) {
            super.onBackPressed();
            overridePendingTransition(R.anim.exit_anim_for_slideup_reverse, R.anim.slide_out_up);
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the activation sheet before the window goes away and stops event delivery to this
        // destroyed activity.
        dismissDialog();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Empty event posted to EventBus after a successful login.
     */
    public static class LoginSuccess {
    }

    /**
     * Launches the screen in FRAGMENT mode so that a successful login reopens MainActivity at
     * tabPosition. The slide-up animation is applied only when the context is an Activity, since
     * overridePendingTransition exists only there.
     */
    public static void startLoginActivity(Context context, int tabPosition) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("intentSource", INTENT_SOURCE_FRAGMENT);
        intent.putExtra("intentSourceTabPos", tabPosition);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in_up, R.anim.exit_anim_for_slideup);
        }
    }
}
