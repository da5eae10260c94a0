/*
 * Module in the activity-retained component that adds GamesViewModel's class key to Hilt's
 * ViewModel key set; the returned boolean only marks membership and carries no other meaning.
 */
package com.fenverio.ui.games;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
@InstallIn(ActivityRetainedComponent.class)
public final class GamesViewModel_HiltModules$KeyModule {
  private GamesViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoMap
  @HiltViewModelMap.KeySet
  @LazyClassKey(GamesViewModel.class)
  public static boolean provide() {
    return true;
  }
}
