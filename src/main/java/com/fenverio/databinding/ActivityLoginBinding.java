/*
 * Holds typed references to the sign-in layout's login, Facebook and Google buttons, the username
 * and password fields, two TextInputLayouts, three TextViews, a progress bar and the included
 * toolbar. inflate creates the tree, optionally adds it to the parent, and passes the root to
 * bind. bind resolves twelve views in the order the fields are declared and binds the toolbar
 * include as an AppToolbarBinding. It calls the private constructor only after every lookup
 * succeeds; the first absent id stops the search and is named in a NullPointerException.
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
 * Binding for activity_login, the sign-in screen.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnLoginFacebook;

  @NonNull
  public final Button btnLoginGoogle;

  @NonNull
  public final EditText etUserPass;

  @NonNull
  public final EditText etUsername;

  /**
   * A nested binding for the include; the toolbar's own views are reached through it.
   */
  @NonNull
  public final AppToolbarBinding loginAppBar;

  @NonNull
  public final ProgressBar pbLogin;

  @NonNull
  public final TextView termsAndCondition;

  /**
   * The TextInputLayout containers are required lookups separate from the EditText fields, so each
   * of these ids must exist in the layout or bind throws.
   */
  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvRegister;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull Button btnLoginFacebook, @NonNull Button btnLoginGoogle,
      @NonNull EditText etUserPass, @NonNull EditText etUsername,
      @NonNull AppToolbarBinding loginAppBar, @NonNull ProgressBar pbLogin,
      @NonNull TextView termsAndCondition, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilPassword, @NonNull TextView tvForgotPassword,
      @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnLoginFacebook = btnLoginFacebook;
    this.btnLoginGoogle = btnLoginGoogle;
    this.etUserPass = etUserPass;
    this.etUsername = etUsername;
    this.loginAppBar = loginAppBar;
    this.pbLogin = pbLogin;
    this.termsAndCondition = termsAndCondition;
    this.tilEmail = tilEmail;
    this.tilPassword = tilPassword;
    this.tvForgotPassword = tvForgotPassword;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the addView below is the only attach, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view can be reported by name.
    int id;
    // Each failed check breaks with id still set to that lookup, so order decides what is
    // reported: if pbLogin and tvRegister are both absent, the message names pbLogin, the seventh
    // check, and tvRegister is never looked up.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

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
      // The include is bound as soon as it is found, before the remaining lookups run.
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

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, btnLoginFacebook,
          btnLoginGoogle, etUserPass, etUsername, binding_loginAppBar, pbLogin, termsAndCondition,
          tilEmail, tilPassword, tvForgotPassword, tvRegister);
    }
    // getResourceName gives the id's full package:type/entry name, so the message identifies the
    // view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
