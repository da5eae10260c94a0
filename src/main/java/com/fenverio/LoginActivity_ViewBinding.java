/*
 * Connects the login layout's views to a LoginActivity and routes their clicks to its handler
 * methods, then undoes both. The constructor finds each view by id under a root view, casts it to
 * the field's type and stores it in the activity. Five clickable views also get a
 * DebouncingOnClickListener that calls the matching activity method, and this binder keeps its own
 * reference to each of them. unbind reverses all of this and may succeed only once per instance.
 */
package com.fenverio;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind call is detected and rejected.
   */
  private LoginActivity target;

  /**
   * Kept so unbind can still reach these five views to detach their listeners after the activity's
   * own fields have been nulled.
   */
  private View registerView;
  private View forgotPasswordView;
  private View loginRegisterView;
  private View buttonInfoView;
  private View buttonBackView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so every id below must be present somewhere in the
    // activity's current view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes ButterKnife throw here, with the quoted
    // description in the message, so the constructor never returns with a partly bound activity.
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", LoginButton.class);
    // Fetched untyped first because the same view is both stored in a field and given a click
    // handler, and the description names both uses.
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'register'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", TextView.class);
    registerView = view;
    // The debouncing listener ignores a further click on any such view until the main thread has
    // moved past the current one, so a quick double tap runs register once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.register();
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.editText, "field 'userName'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.forgotPassword, "field 'forgotPassword' and method 'forgotPassword'");
    target.forgotPassword = Utils.castView(view, R.id.forgotPassword, "field 'forgotPassword'", TextView.class);
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forgotPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.loginRegister, "field 'loginRegister' and method 'loginRegister'");
    target.loginRegister = Utils.castView(view, R.id.loginRegister, "field 'loginRegister'", TextView.class);
    loginRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginRegister();
      }
    });
    target.topLoginTextView = Utils.findRequiredViewAsType(source, R.id.topLoginTextView, "field 'topLoginTextView'", TextView.class);
    target.et_fullName = Utils.findRequiredViewAsType(source, R.id.editTextFullName, "field 'et_fullName'", EditText.class);
    target.et_userEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'et_userEmail'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.editTextPassword, "field 'et_password'", EditText.class);
    target.ti_email = Utils.findRequiredViewAsType(source, R.id.editText1, "field 'ti_email'", TextInputLayout.class);
    target.ti_password = Utils.findRequiredViewAsType(source, R.id.editText2, "field 'ti_password'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.buttonInfo, "field 'buttonInfo' and method 'buttonInfo'");
    target.buttonInfo = Utils.castView(view, R.id.buttonInfo, "field 'buttonInfo'", TextView.class);
    buttonInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonBack, "field 'buttonBack' and method 'buttonBack'");
    target.buttonBack = Utils.castView(view, R.id.buttonBack, "field 'buttonBack'", TextView.class);
    buttonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonBack();
      }
    });
    target.tvOr = Utils.findRequiredViewAsType(source, R.id.textView15, "field 'tvOr'", TextView.class);
    target.tvKantipurLabel = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'tvKantipurLabel'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBarHorizontal, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call finds target already null and fails here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.loginButton = null;
    target.register = null;
    target.userName = null;
    target.forgotPassword = null;
    target.loginRegister = null;
    target.topLoginTextView = null;
    target.et_fullName = null;
    target.et_userEmail = null;
    target.et_password = null;
    target.ti_email = null;
    target.ti_password = null;
    target.buttonInfo = null;
    target.buttonBack = null;
    target.tvOr = null;
    target.tvKantipurLabel = null;
    target.progressBar = null;

    // Each listener captured the final target parameter, so removing the listeners also drops
    // those hidden references to the activity.
    registerView.setOnClickListener(null);
    registerView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    loginRegisterView.setOnClickListener(null);
    loginRegisterView = null;
    buttonInfoView.setOnClickListener(null);
    buttonInfoView = null;
    buttonBackView.setOnClickListener(null);
    buttonBackView = null;
  }
}
