/*
 * Gives typed access to the views of the change-password layout, including the text fields, their
 * TextInputLayout wrappers, two guidelines and an included layout. The inflate overloads inflate
 * the layout resource and pass the root to bind, which looks up each id in turn and builds the
 * binding through the private constructor. The first id that cannot be found ends the lookups, and
 * bind throws a NullPointerException that names that id. The root must be a ConstraintLayout,
 * because bind casts it to that type.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenverio.R;

/**
 * Instances are created only by bind; the fields are final and point at views of one inflated
 * layout.
 */
public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final TextInputEditText etOldPass;

  @NonNull
  public final TextInputEditText etUserPass;

  @NonNull
  public final TextInputEditText etUserPassConfirm;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  /**
   * Not a view but the binding of an included layout, built from the view that carries the
   * ivChangeProfile id.
   */
  @NonNull
  public final CircularTextImageViewBinding ivChangeProfile;

  @NonNull
  public final TextView lblChangeLogin;

  @NonNull
  public final TextView lblEmailLogin;

  @NonNull
  public final ProgressBar pbLogin;

  @NonNull
  public final TextInputLayout tilOldPass;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilPasswordConfirm;

  /**
   * Stores views that have already been resolved; bind guarantees that none of them is null before
   * it calls this.
   */
  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLogin, @NonNull TextInputEditText etOldPass,
      @NonNull TextInputEditText etUserPass, @NonNull TextInputEditText etUserPassConfirm,
      @NonNull Guideline guideline4, @NonNull Guideline guideline5,
      @NonNull CircularTextImageViewBinding ivChangeProfile, @NonNull TextView lblChangeLogin,
      @NonNull TextView lblEmailLogin, @NonNull ProgressBar pbLogin,
      @NonNull TextInputLayout tilOldPass, @NonNull TextInputLayout tilPassword,
      @NonNull TextInputLayout tilPasswordConfirm) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etOldPass = etOldPass;
    this.etUserPass = etUserPass;
    this.etUserPassConfirm = etUserPassConfirm;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.ivChangeProfile = ivChangeProfile;
    this.lblChangeLogin = lblChangeLogin;
    this.lblEmailLogin = lblEmailLogin;
    this.pbLogin = pbLogin;
    this.tilOldPass = tilOldPass;
    this.tilPassword = tilPassword;
    this.tilPasswordConfirm = tilPasswordConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must add getRoot() to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false; attaching
    // happens below when requested.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the block can report which view
    // was missing.
    int id;
    // A break from any check jumps straight to the throw after this block and skips the return.
    missingId: {
      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_oldPass;
      TextInputEditText etOldPass = ViewBindings.findChildViewById(rootView, id);
      if (etOldPass == null) {
        break missingId;
      }

      id = R.id.et_user_pass;
      TextInputEditText etUserPass = ViewBindings.findChildViewById(rootView, id);
      if (etUserPass == null) {
        break missingId;
      }

      id = R.id.et_user_pass_confirm;
      TextInputEditText etUserPassConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etUserPassConfirm == null) {
        break missingId;
      }

      id = R.id.guideline4;
      // Guidelines are required like any other view, so removing one from the layout makes bind
      // fail.
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.ivChangeProfile;
      View ivChangeProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeProfile == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding, and callers reach its children through
      // that binding.
      CircularTextImageViewBinding binding_ivChangeProfile = CircularTextImageViewBinding.bind(ivChangeProfile);

      id = R.id.lblChangeLogin;
      TextView lblChangeLogin = ViewBindings.findChildViewById(rootView, id);
      if (lblChangeLogin == null) {
        break missingId;
      }

      id = R.id.lblEmailLogin;
      TextView lblEmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (lblEmailLogin == null) {
        break missingId;
      }

      id = R.id.pb_login;
      ProgressBar pbLogin = ViewBindings.findChildViewById(rootView, id);
      if (pbLogin == null) {
        break missingId;
      }

      id = R.id.tilOldPass;
      TextInputLayout tilOldPass = ViewBindings.findChildViewById(rootView, id);
      if (tilOldPass == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tilPasswordConfirm;
      TextInputLayout tilPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tilPasswordConfirm == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, btnLogin, etOldPass,
          etUserPass, etUserPassConfirm, guideline4, guideline5, binding_ivChangeProfile,
          lblChangeLogin, lblEmailLogin, pbLogin, tilOldPass, tilPassword, tilPasswordConfirm);
    }
    // Example: if et_user_pass is missing, the checks before it pass, id still holds
    // R.id.et_user_pass, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
