/*
 * Forwards a context-available callback to the activity's inject(), so injection runs once a
 * Context exists; repeated callbacks do nothing because of the activity's injected flag.
 */
package com.fenverio.ui.latest;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class LatestNewsActivityContextListener implements OnContextAvailableListener {
  public final Hilt_LatestNewsActivity activity;

  public LatestNewsActivityContextListener(Hilt_LatestNewsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
