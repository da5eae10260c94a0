package com.fenverio.ui.search;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Triggers injection from inside ComponentActivity.onCreate, so fields are ready when
 * super.onCreate returns.
 */
class Hilt_SearchActivity$1 implements OnContextAvailableListener {
  public final Hilt_SearchActivity activity;

  public Hilt_SearchActivity$1(Hilt_SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    this.activity.inject();
  }
}
