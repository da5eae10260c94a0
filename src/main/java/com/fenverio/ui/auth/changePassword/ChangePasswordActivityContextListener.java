/*
 * Triggers the change-password activity's field injection when its context becomes available, by
 * calling the activity's inject method, which runs the injection only once.
 */
package com.fenverio.ui.auth.changePassword;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class ChangePasswordActivityContextListener implements OnContextAvailableListener {
  public final Hilt_ChangePasswordActivity activity;

  public ChangePasswordActivityContextListener(Hilt_ChangePasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
