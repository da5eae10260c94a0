/*
 * Entry point installed in the activity component. Hilt_LekhekListActivity casts its component to
 * this type and calls inject to fill a LekhekListActivity's injected members.
 */
package com.fenverio.ui.author.list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = LekhekListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LekhekListActivity_GeneratedInjector {
     void inject( LekhekListActivity lekhekListActivity);
}
