/*
 * Declares the entry point in the activity-scoped component that injects a FrameLayoutActivity;
 * Hilt_FrameLayoutActivity.inject() casts the component to this type and calls it.
 */
package com.fenverio.ui.frame;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FrameLayoutActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FrameLayoutActivity_GeneratedInjector {
  void injectFrameLayoutActivity(FrameLayoutActivity frameLayoutActivity);
}
