/*
 * Holds typed references to the registration layout's register, Facebook and Google buttons, the
 * full-name, username and password fields, three TextInputLayouts, two TextViews, a progress bar
 * and the included toolbar. The toolbar and progress bar use the ids loginAppBar and pbLogin, the
 * same R.id constants the sign-in binding looks up. inflate builds the tree, optionally attaches
 * it, and passes the root to bind. bind resolves thirteen views in field order and binds the
 * toolbar include as an AppToolbarBinding. It calls the private constructor only once every view
 * is present; otherwise it throws, naming the first missing id.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for activity_sign_up, the registration screen.
 */
public final class ActivitySignUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLoginFacebook;

  @NonNull
  public final Button btnLoginGoogle;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText etFullname;

  @NonNull
  public final EditText etUserPass;

  @NonNull
  public final EditText etUsername;

  /**
   * Nested binding for the include; the toolbar's views are reached through it.
   */
  @NonNull
  public final AppToolbarBinding loginAppBar;

  @NonNull
  public final ProgressBar pbLogin;

  @NonNull
  public final TextView termsAndCondition;

  @NonNull
  public final TextInputLayout tilEmail;

  /**
   * Each TextInputLayout is a required lookup separate from its EditText, so removing any of these
   * ids from the layout makes bind throw.
   */
  @NonNull
  public final TextInputLayout tilFullName;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextView tvLogin;

  private ActivitySignUpBinding(@NonNull LinearLayout rootView, @NonNull Button btnLoginFacebook,
      @NonNull Button btnLoginGoogle, @NonNull Button btnRegister, @NonNull EditText etFullname,
      @NonNull EditText etUserPass, @NonNull EditText etUsername,
      @NonNull AppToolbarBinding loginAppBar, @NonNull ProgressBar pbLogin,
      @NonNull TextView termsAndCondition, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilFullName, @NonNull TextInputLayout tilPassword,
      @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.btnLoginFacebook = btnLoginFacebook;
    this.btnLoginGoogle = btnLoginGoogle;
    this.btnRegister = btnRegister;
    this.etFullname = etFullname;
    this.etUserPass = etUserPass;
    this.etUsername = etUsername;
    this.loginAppBar = loginAppBar;
    this.pbLogin = pbLogin;
    this.termsAndCondition = termsAndCondition;
    this.tilEmail = tilEmail;
    this.tilFullName = tilFullName;
    this.tilPassword = tilPassword;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional addView below does, and with attachToParent true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view can be reported by name.
    int id;
    // Breaks keep id at the failing lookup, and the search stops at the first gap: with etFullname
    // and tvLogin both absent, etFullname, the fourth check, is the one reported.
    missingId: {
      id = R.id.btnLoginFacebook;
      Button btnLoginFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginFacebook == null) {
        break missingId;
      }

      id = R.id.btnLoginGoogle;
      Button btnLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginGoogle == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.etFullname;
      EditText etFullname = ViewBindings.findChildViewById(rootView, id);
      if (etFullname == null) {
        break missingId;
      }

      id = R.id.etUserPass;
      EditText etUserPass = ViewBindings.findChildViewById(rootView, id);
      if (etUserPass == null) {
        break missingId;
      }

      id = R.id.etUsername;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.loginAppBar;
      View loginAppBar = ViewBindings.findChildViewById(rootView, id);
      if (loginAppBar == null) {
        break missingId;
      }
      // The include is bound right after it is found, before the later lookups run.
      AppToolbarBinding binding_loginAppBar = AppToolbarBinding.bind(loginAppBar);

      id = R.id.pbLogin;
      ProgressBar pbLogin = ViewBindings.findChildViewById(rootView, id);
      if (pbLogin == null) {
        break missingId;
      }

      id = R.id.termsAndCondition;
      TextView termsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (termsAndCondition == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilFullName;
      TextInputLayout tilFullName = ViewBindings.findChildViewById(rootView, id);
      if (tilFullName == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // Reached only with all thirteen views found; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new ActivitySignUpBinding((LinearLayout) rootView, btnLoginFacebook, btnLoginGoogle,
          btnRegister, etFullname, etUserPass, etUsername, binding_loginAppBar, pbLogin,
          termsAndCondition, tilEmail, tilFullName, tilPassword, tvLogin);
    }
    // A missing view always surfaces as a NullPointerException carrying the resource name, not as
    // a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
