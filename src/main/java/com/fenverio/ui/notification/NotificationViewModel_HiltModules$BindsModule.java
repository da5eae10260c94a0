/*
 * Installs a module into the view-model component; it declares no bindings, and its private
 * constructor means it is never instantiated.
 */
package com.fenverio.ui.notification;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@Module
@InstallIn({ViewModelComponent.class})
public abstract class NotificationViewModel_HiltModules$BindsModule {
  private NotificationViewModel_HiltModules$BindsModule() {}
}
