/*
 * Empty module in the view-model component; it declares no bindings, and its private constructor
 * prevents instantiation.
 */
package com.fenverio.ui.author;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@Module
@InstallIn(ViewModelComponent.class)
public abstract class LekhekViewModel_HiltModules$BindsModule {
  private LekhekViewModel_HiltModules$BindsModule() {
  }
}
