/*
 * Hooks the activity's context-available callback so the Hilt base class injects dependencies once
 * a context exists.
 */
package com.fenverio.ui.auth.forgotPassword;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class ForgotPasswordActivityContextListener implements OnContextAvailableListener {
  public ForgotPasswordActivityContextListener(Hilt_ForgotPasswordActivity activity) {
    this.activity = activity;
  }

  public final Hilt_ForgotPasswordActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    // Repeat callbacks do nothing, because inject() checks its flag first.
    activity.inject();
  }
}
