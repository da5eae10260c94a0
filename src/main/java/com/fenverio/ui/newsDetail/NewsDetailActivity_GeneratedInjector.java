/*
 * Entry point installed in Hilt's ActivityComponent; Hilt_NewsDetailActivity.inject() casts the
 * activity's component to this interface and calls injectNewsDetailActivity to fill the activity's
 * fields.
 */
package com.fenverio.ui.newsDetail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NewsDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NewsDetailActivity_GeneratedInjector {
  void injectNewsDetailActivity(NewsDetailActivity newsDetailActivity);
}
