/*
 * Entry point installed in the activity component, so that component can be cast to this type and
 * asked to inject a PollArchiveActivity.
 */
package com.fenverio.ui.poll;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PollArchiveActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface PollArchiveActivity_GeneratedInjector {
  void inject(PollArchiveActivity pollArchiveActivity);
}
