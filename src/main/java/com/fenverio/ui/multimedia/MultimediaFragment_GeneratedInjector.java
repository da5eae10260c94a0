/*
 * Entry point installed in Hilt's FragmentComponent; Hilt_MultimediaFragment.injectIfNeeded()
 * casts the fragment's component to this interface and calls injectMultimediaFragment once.
 */
package com.fenverio.ui.multimedia;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MultimediaFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MultimediaFragment_GeneratedInjector {
  void injectMultimediaFragment(MultimediaFragment multimediaFragment);
}
