/*
 * Empty Dagger module installed in the ViewModel component for AudioAllViewModel; its private
 * constructor prevents instantiation.
 */
package com.fenverio.ui.audioAll;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class AudioAllViewModel_HiltModules$BindsModule {
  private AudioAllViewModel_HiltModules$BindsModule() {
  }
}
