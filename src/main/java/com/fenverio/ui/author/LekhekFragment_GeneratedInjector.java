/*
 * Entry-point interface in the fragment component; Hilt_LekhekFragment casts its component to this
 * type and calls injectLekhekFragment once per instance.
 */
package com.fenverio.ui.author;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = LekhekFragment.class
)
public interface LekhekFragment_GeneratedInjector {
  void injectLekhekFragment(LekhekFragment lekhekFragment);
}
