/*
 * Forwards a context-available callback to the detail activity's inject(), so injection runs once
 * a Context exists; repeated callbacks do nothing because of the activity's injected flag.
 */
package com.fenverio.ui.newsDetail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class NewsDetailActivityContextListener implements OnContextAvailableListener {
  public final Hilt_NewsDetailActivity activity;

  public NewsDetailActivityContextListener(Hilt_NewsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
