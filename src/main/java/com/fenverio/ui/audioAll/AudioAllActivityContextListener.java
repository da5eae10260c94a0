/*
 * Runs the activity's field injection as soon as its context becomes available, by delegating to
 * the activity's inject method, which itself guards against running twice.
 */
package com.fenverio.ui.audioAll;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class AudioAllActivityContextListener implements OnContextAvailableListener {
  public final Hilt_AudioAllActivity activity;

  public AudioAllActivityContextListener(Hilt_AudioAllActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
