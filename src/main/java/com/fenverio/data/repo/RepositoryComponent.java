/*
 * An empty Hilt module installed in the ViewModel component, so it adds no bindings.
 */
package com.fenverio.data.repo;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@Module
@InstallIn(ViewModelComponent.class)
public abstract class RepositoryComponent {
}
