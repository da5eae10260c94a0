/*
 * Entry point installed in the activity component, so that component can be cast to this type to
 * inject a StartingActivity.
 */
package com.fenverio.ui.splash;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StartingActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface StartingActivity_GeneratedInjector {
  void inject(StartingActivity startingActivity);
}
