package com.fenverio.ui.poll;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Runs injection once the context is available, which ComponentActivity signals from inside
 * onCreate, so fields are set when super.onCreate returns.
 */
class Hilt_PollArchiveActivity$1 implements OnContextAvailableListener {
  public final Hilt_PollArchiveActivity activity;

  public Hilt_PollArchiveActivity$1(Hilt_PollArchiveActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    this.activity.inject();
  }
}
