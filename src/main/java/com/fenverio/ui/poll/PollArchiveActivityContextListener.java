/*
 * Runs inject on the held activity as soon as its context becomes available; repeated callbacks do
 * nothing more, because inject runs only once.
 */
package com.fenverio.ui.poll;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class PollArchiveActivityContextListener implements OnContextAvailableListener {
  public final Hilt_PollArchiveActivity activity;

  public PollArchiveActivityContextListener(Hilt_PollArchiveActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    this.activity.inject();
  }
}
