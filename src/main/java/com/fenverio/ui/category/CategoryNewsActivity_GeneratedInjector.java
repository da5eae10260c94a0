/*
 * Entry point installed in the activity component. Hilt_CategoryNewsActivity casts its component
 * to this type and calls inject to fill a CategoryNewsActivity's members.
 */
package com.fenverio.ui.category;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = CategoryNewsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CategoryNewsActivity_GeneratedInjector {
     void inject( CategoryNewsActivity categoryNewsActivity);
}
