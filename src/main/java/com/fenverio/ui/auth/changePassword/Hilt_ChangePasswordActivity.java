/*
 * Base for ChangePasswordActivity that performs Hilt field injection at most once. inject treats
 * this activity as a component holder, takes its component as the activity's injector, and injects
 * into the activity itself.
 */
package com.fenverio.ui.auth.changePassword;

import com.fenverio.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ChangePasswordActivity extends BaseActivity {
  public boolean injected = false;

  @Override
  public final void inject() {
    if (!injected) {
      // The flag is set before injecting, so any later or nested call skips the injection.
      injected = true;
      ((ChangePasswordActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_ChangePasswordActivity>unsafeCast(this)).generatedComponent()).inject(UnsafeCasts.<ChangePasswordActivity>unsafeCast(this));
    }
  }
}
