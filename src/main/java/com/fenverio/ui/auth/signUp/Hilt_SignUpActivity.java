/*
 * Base class for SignUpActivity that delays dependency injection until the activity has a context:
 * the constructor registers a listener, and its callback runs inject().
 */
package com.fenverio.ui.auth.signUp;

import com.fenverio.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SignUpActivity extends BaseActivity {
  /**
   * True after the first inject() call; later calls return without injecting.
   */
  public boolean injected;

  Hilt_SignUpActivity() {
    super();
    _initHiltInternal();
  }

  // Injects once the activity's context becomes available
  private void _initHiltInternal() {
    addOnContextAvailableListener(new SignUpActivityContextListener(this));
  }

  @Override
  public final void inject() {
    if (!injected) {
      // Set before injecting so a repeated or nested call cannot inject twice.
      injected = true;
      ((SignUpActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSignUpActivity((SignUpActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
