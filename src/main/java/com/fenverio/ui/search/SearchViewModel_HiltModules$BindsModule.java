/*
 * A view-model component module with no bindings; its private constructor keeps it from being
 * instantiated.
 */
package com.fenverio.ui.search;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@Module
@InstallIn({ViewModelComponent.class})
public abstract class SearchViewModel_HiltModules$BindsModule {
  private SearchViewModel_HiltModules$BindsModule() {}
}
