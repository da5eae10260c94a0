/*
 * Requests a password reset for an email address. reset reads and checks the email, shows the
 * progress bar with the inputs disabled, registers the activity on EventBus and calls
 * ForgotPasswordService. The success handler re-enables the inputs, shows the server's message and
 * finishes; the error handler re-enables the inputs and shows the error. Labels and error messages
 * follow the stored language mode, English or the other set, and onDestroy unregisters only if the
 * activity is still registered.
 */
package com.fenverio;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenverio.apiservice.ForgotPasswordService;
import com.fenverio.utils.PrefUtilityNoUser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgotPasswordActivity extends BaseActivity {
    @BindView(R.id.textView)
    TextView tvKantipurLabel;
    @BindView(R.id.resetPassword)
    TextView resetPassword;
    @BindView(R.id.inputEmail)
    EditText et_userEmail;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.backButton)
    TextView backButton;
    int language;
    String email;

    @OnClick(R.id.resetPassword)
    public void reset() {
        // Stored in the email field before validation; isEmailValid reads the text again on its
        // own.
        email = et_userEmail.getText().toString().trim();
        if (isEmailValid()) {
            // Disabling the reset button and the email field first stops a second tap or keyboard
            // send from calling register again while this request is open, which EventBus would
            // reject.
            progressBarEnabled();
            EventBus.getDefault().register(this);
            ForgotPasswordService.postForgotPassword(email);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
        // Read once here; the same value picks the labels now and the error strings in
        // isEmailValid.
        language = PrefUtilityNoUser.getInstance().getLanguageMode();
        setViewAccordingToLanguage(language);
        // Below API 21 the indeterminate drawable is tinted through a DrawableCompat wrapper, and
        // newer versions take a SRC_IN color filter directly; both make it black.
        if (Build.VERSION.SDK_INT < 21) {
            Drawable drawable = (DrawableCompat.wrap(progressBar.getIndeterminateDrawable()));
            DrawableCompat.setTint(drawable, ContextCompat.getColor(getApplicationContext(), R.color.black));
            progressBar.setIndeterminateDrawable(DrawableCompat.unwrap(drawable));
        } else {
            progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.black), PorterDuff.Mode.SRC_IN);
        }

        et_userEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's send action submits; other actions return false so the
                // default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    reset();
                    handled = true;
                }
                return handled;
            }
        });
    }

    private void setViewAccordingToLanguage(int mode) {
        // Any mode other than English gets the second set of strings.
        if (mode == Constants.LANGUAGE_MODE_ENGLISH) {
            et_userEmail.setHint(R.string.email_eng);
            resetPassword.setText(R.string.reset_password_en);
            tvKantipurLabel.setText(R.string.kantipur_network_in_en);

        } else {
            et_userEmail.setHint(R.string.email);
            resetPassword.setText(R.string.reset_password);
            tvKantipurLabel.setText(R.string.kantipur_network_in_nepali);

        }
    }

    private void progressBarEnabled() {
        progressBar.setVisibility(View.VISIBLE);
        et_userEmail.setEnabled(false);
        resetPassword.setEnabled(false);
        backButton.setEnabled(false);
    }

    private void progressBarDisabled() {
        // INVISIBLE keeps the bar's space in the layout, so nothing shifts when it hides.
        progressBar.setVisibility(View.INVISIBLE);
        et_userEmail.setEnabled(true);
        resetPassword.setEnabled(true);
        backButton.setEnabled(true);
    }

    @OnClick(R.id.backButton)
    public void backButton() {
        onBackPressed();
    }

    /**
     * Empty is checked before the pattern, so blank input shows the required message rather than
     * the invalid one. Example: "user" is non-empty but fails EMAIL_ADDRESS, so it gets the
     * invalid message.
     */
    public boolean isEmailValid() {
        String email = et_userEmail.getText().toString().trim();
        boolean emailValid = Patterns.EMAIL_ADDRESS.matcher(email).matches();
        if (email.isEmpty()) {
            et_userEmail.requestFocus();
            et_userEmail.setError(getString(language == Constants.LANGUAGE_MODE_ENGLISH ? R.string.required_en : R.string.required_nepali));
            return false;
        }
        if (!emailValid) {
            et_userEmail.requestFocus();
            et_userEmail.setError(getString(language == Constants.LANGUAGE_MODE_ENGLISH ? R.string.invalid_en : R.string.invalid));
            return false;
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ForgotPasswordService.PostForgotPasswordErrorEvent errorEvent) {
        progressBarDisabled();
        // Unregistering lets a later tap on reset register again.
        EventBus.getDefault().unregister(this);
        Toast.makeText(getApplicationContext(), errorEvent.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ForgotPasswordService.PostForgotPasswordSuccessEvent successEvent) {
        progressBarDisabled();
        Toast.makeText(getApplicationContext(), successEvent.getStatus().getMessage(), Toast.LENGTH_SHORT).show();
        EventBus.getDefault().unregister(this);
        // The activity closes only on success; after an error it stays open for another try.
        finish();
    }

    @Override
    protected void onDestroy() {
        // The guard is needed because registration happens only in reset and both result handlers
        // already unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
