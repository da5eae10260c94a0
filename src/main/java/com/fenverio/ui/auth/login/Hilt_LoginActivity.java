/*
 * Base class for LoginActivity that delays dependency injection until the activity has a context:
 * the constructor registers a listener, and its callback runs inject().
 */
package com.fenverio.ui.auth.login;

import com.fenverio.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LoginActivity extends BaseActivity {
  /**
   * True after the first inject() call; later calls return without injecting.
   */
  public boolean injected;

  Hilt_LoginActivity() {
    super();
    _initHiltInternal();
  }

  // Injects once the activity's context becomes available
  private void _initHiltInternal() {
    addOnContextAvailableListener(new LoginActivityContextListener(this));
  }

  @Override
  public final void inject() {
    if (!injected) {
      // Set before injecting so a repeated or nested call cannot inject twice.
      injected = true;
      ((LoginActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectLoginActivity((LoginActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
