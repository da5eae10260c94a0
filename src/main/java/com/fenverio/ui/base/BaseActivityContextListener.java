package com.fenverio.ui.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Calls inject() once the activity's context is available; inject() decides whether anything runs.
 */
class Hilt_BaseActivity$1 implements OnContextAvailableListener {
  public final Hilt_BaseActivity activity;

  public Hilt_BaseActivity$1(BaseActivity a) {
    this.activity = a;
  }

  @Override
  public final void onContextAvailable(Context context) {
    this.activity.inject();
  }
}
