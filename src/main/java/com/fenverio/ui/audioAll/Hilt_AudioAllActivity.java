/*
 * Base for AudioAllActivity that performs Hilt field injection at most once. inject treats this
 * activity as a component holder, takes its component as the activity's injector, and injects into
 * the activity itself.
 */
package com.fenverio.ui.audioAll;

import com.fenverio.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AudioAllActivity extends BaseActivity {
  public boolean injected = false;

  @Override
  public final void inject() {
    if (!injected) {
      // The flag is set before injecting, so a call made again during injection returns at once.
      injected = true;
      ((AudioAllActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_AudioAllActivity>unsafeCast(this)).generatedComponent()).inject(UnsafeCasts.<AudioAllActivity>unsafeCast(this));
    }
  }
}
