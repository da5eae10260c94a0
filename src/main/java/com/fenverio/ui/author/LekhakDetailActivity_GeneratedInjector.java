/*
 * Entry-point interface in the activity component; Hilt_LekhakDetailActivity casts its component
 * to this type to inject the activity.
 */
package com.fenverio.ui.author;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = LekhakDetailActivity.class
)
public interface LekhakDetailActivity_GeneratedInjector {
  /**
   * inject() calls this at most once per instance.
   */
  void injectLekhakDetailActivity(LekhakDetailActivity lekhakDetailActivity);
}
