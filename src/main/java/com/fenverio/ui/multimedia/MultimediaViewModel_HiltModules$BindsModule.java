/*
 * Empty module installed in ViewModelComponent; its private constructor blocks instantiation, and
 * it declares no bindings.
 */
package com.fenverio.ui.multimedia;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class MultimediaViewModel_HiltModules$BindsModule {
  private MultimediaViewModel_HiltModules$BindsModule() {
  }
}
