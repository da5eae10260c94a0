/*
 * Puts CategoryNewsViewModel's class key into HiltViewModelMap's key set in the activity-retained
 * component, so Hilt's ViewModel factory recognises it.
 */
package com.fenverio.ui.category;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
@InstallIn(ActivityRetainedComponent.class)
public final class CategoryNewsViewModel_HiltModules$KeyModule {
  private CategoryNewsViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(CategoryNewsViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
