/*
 * Base for SettingActivity that overrides BaseActivity's inject to fill the activity's fields
 * once, from the component held by the activity itself.
 */
package com.fenverio.ui.setting;

import com.fenverio.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SettingActivity extends BaseActivity {
  public boolean injected;

  /**
   * Injects this activity's dependencies once, through the generated activity component.
   */
  @Override
  public final void inject() {
    if (!injected) {
      // Set before injecting, so a repeated or re-entrant call skips injection and fields are
      // never filled twice.
      injected = true;
      ((SettingActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).inject((SettingActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
