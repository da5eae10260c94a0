/*
 * Registers AudioAllViewModel's class in Hilt's ViewModel key set within the activity-retained
 * component, so Hilt knows it can supply that ViewModel.
 */
package com.fenverio.ui.audioAll;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class AudioAllViewModel_HiltModules$KeyModule {
  private AudioAllViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(AudioAllViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
