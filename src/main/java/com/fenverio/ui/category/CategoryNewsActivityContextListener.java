/*
 * Relays the context-available callback to inject() on the held activity, so field injection can
 * start once a Context exists.
 */
package com.fenverio.ui.category;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class CategoryNewsActivityContextListener implements OnContextAvailableListener {
  public final Hilt_CategoryNewsActivity activity;

  public CategoryNewsActivityContextListener(Hilt_CategoryNewsActivity a) {
    this.activity = a;
  }

  @Override
  public final void onContextAvailable(Context context) {
    this.activity.inject();
  }
}
