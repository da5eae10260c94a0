/*
 * Collects feedback (name, email, phone, message and a department chosen from a spinner) and posts
 * it through FeedbackService. onCreate binds the views, fills the spinner from the department
 * string array and prefills name and email for a logged-in User. A submit click runs
 * areFieldsValid, which returns either a map of the form's values or null after flagging the first
 * bad field. A non-null map is posted only when the network is available. The activity registers
 * on EventBus just before posting, and the success or error handler unregisters it.
 */
package com.fenverio;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenverio.apiservice.FeedbackService;
import com.fenverio.user.User;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeedbackActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    @BindView(R.id.editTextFullName)
    EditText editTextFullName;

    @BindView(R.id.editTextEmail)
    EditText editTextEmail;

    @BindView(R.id.editTextPhoneNumber)
    EditText editTextPhoneNumber;

    @BindView(R.id.editTextFeedback)
    EditText editTextFeedBack;

    @BindView(R.id.spinnerFeedback)
    Spinner spinner;

    @BindView(R.id.submitButton)
    View submitButton;


    /**
     * Index into feedbackType of the chosen department. onItemSelected keeps it current, and it
     * stays at 0 (the first entry) until a selection arrives.
     */
    int position = 0;
    private String[] feedbackType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        // The same array backs the spinner and the department value read later in areFieldsValid,
        // so spinner positions and array indexes line up.
        feedbackType = getResources().getStringArray(R.array.feedback_department);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, feedbackType);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
        spinner.setOnItemSelectedListener(this);
        User user = User.getUser();
        if (user != null && user.isLoggedIn()) {
            editTextFullName.setText(User.getUser().getFullName());
            // Email is prefilled only when it is non-empty and contains '@'; otherwise the field
            // stays blank for the user to type.
            if (!TextUtils.isEmpty(user.getUserEmail()) && Objects.requireNonNull(user.getUserEmail()).contains("@")) {
                editTextEmail.setText(User.getUser().getUserEmail());
            }

        }
        // Submit clicks reach this activity's onClick, not a binding annotation.
        submitButton.setOnClickListener(this);
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        position = i;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @OnClick(R.id.buttonBack)
    public void goBack() {
        onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Null means validation failed and an error is already shown on a field, so nothing is
        // sent.
        Map<String, String> data = areFieldsValid();
        if (data != null) {
            MyLog.d("FeedbackActivity", "Send data to server");
            if (Utility.isNetworkAvailable()) {
                performRequest(data);
                // The thanks toast and the return happen as soon as the request starts, without
                // waiting for a result event.
                Toast.makeText(this, getString(R.string.sujab_dhanyabaad), Toast.LENGTH_LONG).show();
                onBackPressed();
            } else {
                Toast.makeText(this, getString(R.string.no_internet_msg), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The slide-out animation pair applies on every back path, including goBack and the return
        // after submit.
        overridePendingTransition(R.anim.exit_anim_for_slideup_reverse, R.anim.slide_out_up);
    }

    private void performRequest(Map<String, String> data) {
        // Registering here rather than in onCreate means only an activity that has sent a request
        // receives the result events.
        EventBus.getDefault().register(this);
        FeedbackService.postFeedBack(data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FeedbackService.FeedbackSuccessEvent event) {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FeedbackService.FeedbackErrorEvent event) {
        EventBus.getDefault().unregister(this);
        Toast.makeText(this, event.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Checks the fields in a fixed order (name, email, phone, message) and stops at the first
     * failure, setting its error and focus and returning null. Values are trimmed, so input of
     * only whitespace counts as empty. On success the map holds the keys fullname, email, phone,
     * message and department.
     */
    private Map<String, String> areFieldsValid() {
        Map<String, String> data = new HashMap<>();
        String fullName = editTextFullName.getText().toString().trim();
        String email = editTextEmail.getText().toString().trim();
        String phone = editTextPhoneNumber.getText().toString().trim();
        String feedBack = editTextFeedBack.getText().toString().trim();
        if (fullName.isEmpty()) {
            editTextFullName.setError(getString(R.string.required_nepali));
            editTextFullName.requestFocus();
            return null;
        } else {
            data.put("fullname", fullName);
        }

        // Example: an empty email gets the required error, while "abc" is non-empty but fails
        // EMAIL_ADDRESS, so it gets invalid_email instead.
        boolean emailValid = Patterns.EMAIL_ADDRESS.matcher(email).matches();
        if (!email.isEmpty() && emailValid) {
            data.put("email", email);
        } else {

            if (email.isEmpty()) {
                editTextEmail.setError(getString(R.string.required_nepali));

            } else {
                editTextEmail.setError(getString(R.string.invalid_email));
            }
            editTextEmail.requestFocus();
            return null;
        }

        if (phone.isEmpty()) {
            editTextPhoneNumber.setError(getString(R.string.required_nepali));
            editTextPhoneNumber.requestFocus();
            return null;
        } else {
            data.put("phone", phone);
        }
        if (feedBack.isEmpty()) {
            editTextFeedBack.setError(getString(R.string.required_nepali));
            editTextFeedBack.requestFocus();
            return null;
        } else {
            data.put("message", feedBack);
        }
        // Example: a position of 2 sends the third string of the department array.
        data.put("department", feedbackType[position]);
        return data;
    }
}
