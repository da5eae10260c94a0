/*
 * Declares the Hilt entry point, installed in the activity component, through which dependencies
 * are injected into a ChangePasswordActivity instance.
 */
package com.fenverio.ui.auth.changePassword;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChangePasswordActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ChangePasswordActivity_GeneratedInjector {
  void inject(ChangePasswordActivity changePasswordActivity);
}
