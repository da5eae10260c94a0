/*
 * Relays the context-available callback to inject() on the held activity, so field injection can
 * start once a Context exists.
 */
package com.fenverio.ui.author.list;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class LekhekListActivityContextListener implements OnContextAvailableListener {
  public final Hilt_LekhekListActivity activity;

  public LekhekListActivityContextListener(Hilt_LekhekListActivity a) {
    this.activity = a;
  }

  @Override
  public final void onContextAvailable(Context context) {
    this.activity.inject();
  }
}
