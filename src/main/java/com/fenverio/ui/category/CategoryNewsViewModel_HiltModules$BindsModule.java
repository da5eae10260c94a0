/*
 * Empty module for CategoryNewsViewModel installed in the ViewModel component. The private
 * constructor blocks instantiation, and the module adds no bindings.
 */
package com.fenverio.ui.category;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@Module
@InstallIn(ViewModelComponent.class)
public abstract class CategoryNewsViewModel_HiltModules$BindsModule {
  private CategoryNewsViewModel_HiltModules$BindsModule() {
  }
}
