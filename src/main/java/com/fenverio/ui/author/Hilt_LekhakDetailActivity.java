/*
 * Base class for LekhakDetailActivity that delays dependency injection until the activity has a
 * context: the constructor registers a listener, and its callback runs inject().
 */
package com.fenverio.ui.author;

import com.fenverio.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LekhakDetailActivity extends BaseActivity {
  /**
   * True after the first inject() call; later calls return without injecting.
   */
  public boolean injected;

  Hilt_LekhakDetailActivity() {
    super();
    _initHiltInternal();
  }

  // Injects once the activity's context becomes available
  private void _initHiltInternal() {
    addOnContextAvailableListener(new LekhakDetailActivityContextListener(this));
  }

  @Override
  public final void inject() {
    if (!injected) {
      // Set before injecting so a repeated or nested call cannot inject twice.
      injected = true;
      ((LekhakDetailActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectLekhakDetailActivity((LekhakDetailActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
