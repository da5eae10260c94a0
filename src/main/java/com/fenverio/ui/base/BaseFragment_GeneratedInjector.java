/*
 * Entry point installed in the fragment component. Hilt_BaseFragment.injectIfNeeded casts its
 * component to this type and passes itself in as a BaseFragment.
 */
package com.fenverio.ui.base;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = BaseFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BaseFragment_GeneratedInjector {
     void inject( BaseFragment baseFragment);
}
