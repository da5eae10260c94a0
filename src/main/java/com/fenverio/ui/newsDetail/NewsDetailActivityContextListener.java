package com.fenverio.ui.newsDetail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Runs the activity's one-time injection when a context becomes available; later callbacks do
 * nothing more.
 */
class Hilt_NewsDetailActivity$1 implements OnContextAvailableListener {
  public final Hilt_NewsDetailActivity activity;

  public Hilt_NewsDetailActivity$1(Hilt_NewsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
