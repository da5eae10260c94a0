/*
 * Registers LekhekViewModel in the class-keyed view-model key set of the activity-retained
 * component, marking it as a Hilt view model.
 */
package com.fenverio.ui.author;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
@InstallIn(ActivityRetainedComponent.class)
public final class LekhekViewModel_HiltModules$KeyModule {
  private LekhekViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoMap
  @HiltViewModelMap.KeySet
  @LazyClassKey(LekhekViewModel.class)
  public static boolean provide() {
    // Only the key matters; the value just marks membership.
    return true;
  }
}
