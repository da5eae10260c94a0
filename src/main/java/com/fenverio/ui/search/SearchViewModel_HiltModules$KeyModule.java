/*
 * Puts SearchViewModel into Hilt's view-model key set in the activity-retained component, so the
 * Hilt view-model factory treats it as injectable.
 */
package com.fenverio.ui.search;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
@InstallIn({ActivityRetainedComponent.class})
public final class SearchViewModel_HiltModules$KeyModule {
  private SearchViewModel_HiltModules$KeyModule() {}

  @Provides
  @IntoMap
  @HiltViewModelMap.KeySet
  @LazyClassKey(SearchViewModel.class)
  public static boolean provide() {
    return true;
  }
}
