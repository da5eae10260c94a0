/*
 * Adds NotificationViewModel to Hilt's view-model key set in the activity-retained component, so
 * the Hilt view-model factory accepts that class as injectable.
 */
package com.fenverio.ui.notification;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@Module
@InstallIn({ActivityRetainedComponent.class})
public final class NotificationViewModel_HiltModules$KeyModule {
  private NotificationViewModel_HiltModules$KeyModule() {}

  @Provides
  @IntoMap
  @HiltViewModelMap.KeySet
  @LazyClassKey(NotificationViewModel.class)
  public static boolean provide() {
    return true;
  }
}
