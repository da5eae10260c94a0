/*
 * Entry point installed in Hilt's ActivityComponent; Hilt_NewsDetailOpinionActivity.inject() casts
 * the activity's component to this interface and calls injectNewsDetailOpinionActivity to fill the
 * activity's fields.
 */
package com.fenverio.ui.newsDetail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NewsDetailOpinionActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NewsDetailOpinionActivity_GeneratedInjector {
  void injectNewsDetailOpinionActivity(NewsDetailOpinionActivity newsDetailOpinionActivity);
}
