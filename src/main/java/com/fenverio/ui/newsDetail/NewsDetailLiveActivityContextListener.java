/*
 * Forwards a context-available callback to the live detail activity's inject(), so injection runs
 * once a Context exists; repeated callbacks do nothing because of its injected flag.
 */
package com.fenverio.ui.newsDetail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class NewsDetailLiveActivityContextListener implements OnContextAvailableListener {
  public final Hilt_NewsDetailLiveActivity activity;

  public NewsDetailLiveActivityContextListener(Hilt_NewsDetailLiveActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
