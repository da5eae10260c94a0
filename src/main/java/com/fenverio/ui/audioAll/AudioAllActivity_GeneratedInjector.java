/*
 * Declares the Hilt entry point, installed in the activity component, through which dependencies
 * are injected into an AudioAllActivity instance.
 */
package com.fenverio.ui.audioAll;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AudioAllActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AudioAllActivity_GeneratedInjector {
  void inject(AudioAllActivity audioAllActivity);
}
