/*
 * Injects fragments and shares the activity's view-model factory. Each inject method sets the
 * singleton PreferenceLab on a fragment through BaseFragment_MembersInjector. This is the same
 * single step ActivityCImpl performs for screens. The activity-retained component is taken as a
 * plain constructor parameter and is not stored.
 */
package com.fenverio

import com.fenverio.ui.author.LekhekFragment
import com.fenverio.ui.base.BaseFragment
import com.fenverio.ui.base.BaseFragment_MembersInjector
import com.fenverio.ui.games.GamesFragment
import com.fenverio.ui.home.HomeFragment
import com.fenverio.ui.multimedia.MultimediaFragment
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

class FragmentCImpl(
  val singletonCImpl: SingletonCImpl,
  activityRetainedCImpl: ActivityRetainedCImpl,
  val activityCImpl: ActivityCImpl,
) : `EKantipurApp_HiltComponents$FragmentC`() {
  /**
   * Covers any BaseFragment that is handed in directly. The typed methods below do the same
   * injection for specific fragment classes.
   */
  override fun inject(baseFragment: BaseFragment) {
    BaseFragment_MembersInjector.injectSystemPrefManager(baseFragment,
        singletonCImpl.providePreferenceLabProvider.get())
  }

  /**
   * Delegates to the parent activity component, so fragments and their activity resolve view
   * models from the same eleven keys. Each call still builds a new factory in ActivityCImpl.
   */
  override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
      activityCImpl.getHiltInternalFactoryFactory()

  /**
   * The builder holds no parent components, so views under a fragment get no objects from this
   * component.
   */
  override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder =
      ViewWithFragmentCBuilder()

  override fun injectMultimediaFragment(multimediaFragment: MultimediaFragment) {
    BaseFragment_MembersInjector.injectSystemPrefManager(multimediaFragment,
        singletonCImpl.providePreferenceLabProvider.get())
  }

  override fun injectLekhekFragment(lekhekFragment: LekhekFragment) {
    BaseFragment_MembersInjector.injectSystemPrefManager(lekhekFragment,
        singletonCImpl.providePreferenceLabProvider.get())
  }

  override fun injectHomeFragment(homeFragment: HomeFragment) {
    BaseFragment_MembersInjector.injectSystemPrefManager(homeFragment,
        singletonCImpl.providePreferenceLabProvider.get())
  }

  override fun injectGamesFragment(gamesFragment: GamesFragment) {
    BaseFragment_MembersInjector.injectSystemPrefManager(gamesFragment,
        singletonCImpl.providePreferenceLabProvider.get())
  }
}
