/*
 * Entry point installed in Hilt's ActivityComponent; Hilt_LatestNewsActivity.inject() casts the
 * activity's component to this interface and calls injectLatestNewsActivity to fill the activity's
 * fields.
 */
package com.fenverio.ui.latest;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LatestNewsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LatestNewsActivity_GeneratedInjector {
  void injectLatestNewsActivity(LatestNewsActivity latestNewsActivity);
}
