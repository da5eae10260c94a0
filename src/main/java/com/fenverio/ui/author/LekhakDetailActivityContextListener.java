/*
 * Forwards the activity's context-available callback to Hilt_LekhakDetailActivity, which then
 * injects its dependencies.
 */
package com.fenverio.ui.author;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class LekhakDetailActivityContextListener implements OnContextAvailableListener {
  public LekhakDetailActivityContextListener(Hilt_LekhakDetailActivity activity) {
    this.activity = activity;
  }

  public final Hilt_LekhakDetailActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    // Repeat callbacks do nothing, because inject() checks its flag first.
    activity.inject();
  }
}
