/*
 * Base for FrameLayoutActivity that waits for a context before running Dagger injection. The
 * constructor registers a listener, and the listener's callback calls inject(), which runs the
 * component's injector once.
 */
package com.fenverio.ui.frame;

import com.fenverio.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FrameLayoutActivity extends BaseActivity {
  protected Hilt_FrameLayoutActivity() {
    _initHilt();
  }

  // Injects the activity once a context becomes available.
  private void _initHilt() {
    addOnContextAvailableListener(new FrameLayoutActivityContextListener(this));
  }

  /**
   * Set before injecting, so later inject() calls do nothing.
   */
  public boolean injected;

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((FrameLayoutActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectFrameLayoutActivity(UnsafeCasts.<FrameLayoutActivity>unsafeCast(this));
    }
  }
}
