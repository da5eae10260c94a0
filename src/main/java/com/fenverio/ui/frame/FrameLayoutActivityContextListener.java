/*
 * Connects the context-available callback to the activity: when Android supplies a context, it
 * calls inject() on the held activity, which injects only once.
 */
package com.fenverio.ui.frame;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class FrameLayoutActivityContextListener implements OnContextAvailableListener {
  public FrameLayoutActivityContextListener(Hilt_FrameLayoutActivity activity) {
    this.activity = activity;
  }

  public final Hilt_FrameLayoutActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
