/*
 * Entry point installed in Hilt's ActivityComponent; Hilt_NewsDetailLiveActivity.inject() casts
 * the activity's component to this interface and calls injectNewsDetailLiveActivity to fill the
 * activity's fields.
 */
package com.fenverio.ui.newsDetail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NewsDetailLiveActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NewsDetailLiveActivity_GeneratedInjector {
  void injectNewsDetailLiveActivity(NewsDetailLiveActivity newsDetailLiveActivity);
}
