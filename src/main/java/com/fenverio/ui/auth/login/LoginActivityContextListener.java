/*
 * Forwards the activity's context-available callback to Hilt_LoginActivity, which then injects its
 * dependencies.
 */
package com.fenverio.ui.auth.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class LoginActivityContextListener implements OnContextAvailableListener {
  public LoginActivityContextListener(Hilt_LoginActivity activity) {
    this.activity = activity;
  }

  public final Hilt_LoginActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    // Repeat callbacks do nothing, because inject() checks its flag.
    activity.inject();
  }
}
