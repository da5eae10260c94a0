/*
 * Entry-point interface in the activity component; Hilt_LoginActivity casts its component to this
 * type to inject the activity.
 */
package com.fenverio.ui.auth.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = LoginActivity.class
)
public interface LoginActivity_GeneratedInjector {
  /**
   * inject() calls this at most once per instance.
   */
  void injectLoginActivity(LoginActivity loginActivity);
}
