/*
 * Calls the held activity's inject once its context becomes available; because of the flag, later
 * callbacks do nothing.
 */
package com.fenverio.ui.search;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class SearchActivityContextListener implements OnContextAvailableListener {
  public final Hilt_SearchActivity activity;

  public SearchActivityContextListener(Hilt_SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    this.activity.inject();
  }
}
