/*
 * Module in ActivityRetainedComponent that adds one entry to the HiltViewModelMap.KeySet map,
 * keyed lazily by the FullScreenViewModel class, which marks that view model as known to Hilt;
 * provide() always returns true.
 */
package com.fenverio.ui.multimedia.fullscreen;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class FullScreenViewModel_HiltModules$KeyModule {
  private FullScreenViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(FullScreenViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
