/*
 * Gives typed access to the forgot-password layout's reset button, email field, progress bar and
 * included toolbar. Callers either inflate, which builds the tree and passes its root to bind, or
 * call bind directly on a tree they already hold. bind fetches each required view beneath the root
 * in a fixed order and wraps the toolbar include in its own AppToolbarBinding. It calls the
 * private constructor only after all four views are found, so no partly filled instance can exist.
 * The fields are final and set once, so a binding stays tied to the tree it was built from.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;

/**
 * Binding for activity_forgot_password. The legacy ForgotPasswordActivity reads more views of the
 * same layout by id.
 */
public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final EditText etUserEmailReset;

  /**
   * Holds a nested binding rather than the raw include view, so the toolbar's own children are
   * reached through it.
   */
  @NonNull
  public final AppToolbarBinding forgotPasswordAppBar;

  @NonNull
  public final ProgressBar pbForgotPassword;

  private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnReset,
      @NonNull EditText etUserEmailReset, @NonNull AppToolbarBinding forgotPasswordAppBar,
      @NonNull ProgressBar pbForgotPassword) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.etUserEmailReset = etUserEmailReset;
    this.forgotPasswordAppBar = forgotPasswordAppBar;
    this.pbForgotPassword = pbForgotPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when attaching was asked for, so the new root is always what
    // gets bound, while a non-null parent still supplies layout params; with attachToParent true
    // the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view can be reported by name.
    int id;
    // Success returns from inside the block, so the code after it runs only when a break leaves id
    // at the failing lookup; if btnReset is found but etUserEmailReset is not, the message names
    // etUserEmailReset.
    missingId: {
      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.etUserEmailReset;
      EditText etUserEmailReset = ViewBindings.findChildViewById(rootView, id);
      if (etUserEmailReset == null) {
        break missingId;
      }

      id = R.id.forgotPasswordAppBar;
      View forgotPasswordAppBar = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordAppBar == null) {
        break missingId;
      }
      AppToolbarBinding binding_forgotPasswordAppBar = AppToolbarBinding.bind(forgotPasswordAppBar);

      id = R.id.pbForgotPassword;
      ProgressBar pbForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (pbForgotPassword == null) {
        break missingId;
      }

      // Reached only with all four views found; a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new ActivityForgotPasswordBinding((LinearLayout) rootView, btnReset, etUserEmailReset,
          binding_forgotPasswordAppBar, pbForgotPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
