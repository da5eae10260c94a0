/*
 * Relays onContextAvailable to inject() on the held activity. Hilt_BaseActivity registers one in
 * its constructor, so injection starts as soon as a Context is ready.
 */
package com.fenverio.ui.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class BaseActivityContextListener implements OnContextAvailableListener {
  public final Hilt_BaseActivity activity;

  public BaseActivityContextListener(BaseActivity a) {
    this.activity = a;
  }

  @Override
  public final void onContextAvailable(Context context) {
    this.activity.inject();
  }
}
