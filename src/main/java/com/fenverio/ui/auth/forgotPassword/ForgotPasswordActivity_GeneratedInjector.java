/*
 * Entry-point interface in the activity component; Hilt_ForgotPasswordActivity casts its component
 * to this type to inject the activity.
 */
package com.fenverio.ui.auth.forgotPassword;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ForgotPasswordActivity.class
)
public interface ForgotPasswordActivity_GeneratedInjector {
  /**
   * inject() calls this at most once per activity instance.
   */
  void injectForgotPasswordActivity(ForgotPasswordActivity forgotPasswordActivity);
}
