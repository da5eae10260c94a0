/*
 * Hilt entry point installed in the activity component; Hilt_EPaperNewsDetailActivity casts that
 * component to this type to inject EPaperNewsDetailActivity's members.
 */
package com.fenverio.ui.epaper;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EPaperNewsDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EPaperNewsDetailActivity_GeneratedInjector {
  void injectEPaperNewsDetailActivity(EPaperNewsDetailActivity ePaperNewsDetailActivity);
}
