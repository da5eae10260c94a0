/*
 * Forwards the activity's context-available callback to Hilt_SignUpActivity, which then injects
 * its dependencies.
 */
package com.fenverio.ui.auth.signUp;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class SignUpActivityContextListener implements OnContextAvailableListener {
  public SignUpActivityContextListener(Hilt_SignUpActivity activity) {
    this.activity = activity;
  }

  public final Hilt_SignUpActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    // Repeat callbacks do nothing, because inject() checks its flag.
    activity.inject();
  }
}
