/*
 * Module with no bindings, installed in the ViewModel component; its private constructor stops it
 * from being instantiated.
 */
package com.fenverio.ui.home;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@Module
@InstallIn(ViewModelComponent.class)
public abstract class HomeViewModel_HiltModules$BindsModule {
  private HomeViewModel_HiltModules$BindsModule() {
  }
}
