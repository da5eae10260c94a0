/*
 * Calls the held activity's inject once its context becomes available; because of the flag, later
 * callbacks do nothing.
 */
package com.fenverio.ui.setting;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class SettingActivityContextListener implements OnContextAvailableListener {
  public final Hilt_SettingActivity activity;

  public SettingActivityContextListener(Hilt_SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    this.activity.inject();
  }
}
