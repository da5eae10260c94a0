/*
 * Supplies the inject() that BaseActivity's context listener calls. It casts this activity's
 * component to CategoryNewsActivity_GeneratedInjector and passes itself in to have its members
 * filled.
 */
package com.fenverio.ui.category;

import com.fenverio.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CategoryNewsActivity extends BaseActivity {

  public boolean injected = false;

  @Override
  public final void inject() {
      // The flag is set before injecting, so any repeat call returns at once and injection runs
      // only once.
      if (!injected) {
          injected = true;
          ((CategoryNewsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
                  .generatedComponent()).inject((CategoryNewsActivity) UnsafeCasts.unsafeCast(this));
      }
  }
}
