/*
 * Entry point installed in the activity component, so that component can be cast to this type to
 * inject a SearchActivity.
 */
package com.fenverio.ui.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface SearchActivity_GeneratedInjector {
  void inject(SearchActivity searchActivity);
}
