/*
 * Module in ActivityRetainedComponent that adds one entry to the HiltViewModelMap.KeySet map,
 * keyed lazily by the MultimediaViewModel class, which marks that view model as known to Hilt;
 * provide() always returns true.
 */
package com.fenverio.ui.multimedia;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class MultimediaViewModel_HiltModules$KeyModule {
  private MultimediaViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(MultimediaViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
