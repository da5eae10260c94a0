/*
 * Empty Dagger module installed in the ViewModel component for AuthViewModel; its private
 * constructor prevents instantiation.
 */
package com.fenverio.ui.auth;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class AuthViewModel_HiltModules$BindsModule {
  private AuthViewModel_HiltModules$BindsModule() {
  }
}
