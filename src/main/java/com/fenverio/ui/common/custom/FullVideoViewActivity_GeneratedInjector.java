/*
 * Hilt entry point installed in the activity component; Hilt_FullVideoViewActivity casts that
 * component to this type to inject FullVideoViewActivity's members.
 */
package com.fenverio.ui.common.custom;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FullVideoViewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FullVideoViewActivity_GeneratedInjector {
  void injectFullVideoViewActivity(FullVideoViewActivity fullVideoViewActivity);
}
