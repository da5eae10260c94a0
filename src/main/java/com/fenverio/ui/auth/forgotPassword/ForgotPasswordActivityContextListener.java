package com.fenverio.ui.auth.forgotPassword;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Turns the context-available event into a call to inject(), which ignores repeat calls.
 */
class Hilt_ForgotPasswordActivity$1 implements OnContextAvailableListener {
  public Hilt_ForgotPasswordActivity$1(Hilt_ForgotPasswordActivity activity) {
    this.activity = activity;
  }

  public final Hilt_ForgotPasswordActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
