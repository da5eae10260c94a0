package com.fenverio.ui.auth.signUp;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Turns the context-available event into a call to inject(), which ignores repeat calls.
 */
class Hilt_SignUpActivity$1 implements OnContextAvailableListener {
  public Hilt_SignUpActivity$1(Hilt_SignUpActivity activity) {
    this.activity = activity;
  }

  public final Hilt_SignUpActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
