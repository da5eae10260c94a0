/*
 * Base activity that injects NewsDetailOpinionActivity's dependencies through its activity
 * component at most once; the injected flag is set before the injector call, so any nested or
 * repeated inject() returns at once.
 */
package com.fenverio.ui.newsDetail;

import com.fenverio.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NewsDetailOpinionActivity extends BaseActivity {
  public boolean injected = false;

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((NewsDetailOpinionActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectNewsDetailOpinionActivity(UnsafeCasts.<NewsDetailOpinionActivity>unsafeCast(this));
    }
  }
}
