/*
 * Base activity that injects LatestNewsActivity's dependencies through its activity component at
 * most once; the injected flag is set before the injector call, so any nested or repeated inject()
 * returns at once.
 */
package com.fenverio.ui.latest;

import com.fenverio.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LatestNewsActivity extends BaseActivity {
  public boolean injected = false;

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((LatestNewsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectLatestNewsActivity(UnsafeCasts.<LatestNewsActivity>unsafeCast(this));
    }
  }
}
