/*
 * Entry point in the fragment-scoped component; Hilt_GamesFragment.injectIfNeeded() casts the
 * component to this type to inject a GamesFragment.
 */
package com.fenverio.ui.games;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GamesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GamesFragment_GeneratedInjector {
  void injectGamesFragment(GamesFragment gamesFragment);
}
