/*
 * Empty module installed in ViewModelComponent; its private constructor blocks instantiation, and
 * it declares no bindings.
 */
package com.fenverio.ui.newsDetail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class NewsDetailViewModel_HiltModules$BindsModule {
  private NewsDetailViewModel_HiltModules$BindsModule() {
  }
}
