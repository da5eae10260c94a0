/*
 * Base for PollArchiveActivity that overrides BaseActivity's inject to fill the activity's fields
 * once, from the component held by the activity itself.
 */
package com.fenverio.ui.poll;

import com.fenverio.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PollArchiveActivity extends BaseActivity {
  public boolean injected;

  /**
   * Injects this activity's dependencies once, through the generated activity component.
   */
  @Override
  public final void inject() {
    if (!injected) {
      // The flag is set before injecting, so a repeated or re-entrant call returns at once and
      // fields are never injected twice.
      injected = true;
      ((PollArchiveActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).inject((PollArchiveActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
