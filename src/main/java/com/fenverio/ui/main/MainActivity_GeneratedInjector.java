/*
 * Entry point installed in Hilt's ActivityComponent; Hilt_MainActivity.inject() casts the
 * activity's component to this interface and calls injectMainActivity to fill the activity's
 * fields.
 */
package com.fenverio.ui.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
