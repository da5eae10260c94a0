/*
 * Creates the view models for one view-model component. getHiltViewModelMap links each view-model
 * class name to a SwitchingProvider whose id picks the constructor call. These providers are not
 * wrapped in DoubleCheck, so each get() builds a new view model along with new repository objects.
 * The API services and PreferenceLab passed into those repositories are the memoized singletons
 * from SingletonCImpl. CategoryNewsRepository is built through a shared helper because three view
 * models need it.
 */
package com.fenverio

import androidx.lifecycle.ViewModel
import com.google.common.collect.ImmutableMap
import com.fenverio.data.repo.auth.AuthRepository
import com.fenverio.data.repo.author.AuthorRepository
import com.fenverio.data.repo.category.CategoryNewsRepository
import com.fenverio.data.repo.games.GamesRepository
import com.fenverio.data.repo.home.HomeRepository
import com.fenverio.data.repo.multimedia.MultimediaRepository
import com.fenverio.data.repo.newsDetail.NewsDetailRepository
import com.fenverio.data.repo.notification.NotificationRepository
import com.fenverio.data.repo.search.SearchNewsRepository
import com.fenverio.ui.audioAll.AudioAllViewModel
import com.fenverio.ui.auth.AuthViewModel
import com.fenverio.ui.author.LekhekViewModel
import com.fenverio.ui.category.CategoryNewsViewModel
import com.fenverio.ui.games.GamesViewModel
import com.fenverio.ui.home.HomeViewModel
import com.fenverio.ui.multimedia.MultimediaViewModel
import com.fenverio.ui.multimedia.fullscreen.FullScreenViewModel
import com.fenverio.ui.newsDetail.NewsDetailViewModel
import com.fenverio.ui.notification.NotificationViewModel
import com.fenverio.ui.search.SearchViewModel
import dagger.internal.IdentifierNameString
import dagger.internal.LazyClassKeyMap
import dagger.internal.Provider

/**
 * Only singletonCImpl is kept. The retained component is accepted but not used past the
 * constructor.
 */
class ViewModelCImpl(
  val singletonCImpl: SingletonCImpl,
  activityRetainedCImpl: ActivityRetainedCImpl
) : `EKantipurApp_HiltComponents$ViewModelC`() {
  /**
   * Ids 0 to 10 follow the same order as the entries in the map below. Each provider holds this
   * component so that the repository helper can reach the singleton.
   */
  val audioAllViewModelProvider: Provider<AudioAllViewModel> =
      SwitchingProvider<AudioAllViewModel>(singletonCImpl, this, 0)

  val authViewModelProvider: Provider<AuthViewModel> = SwitchingProvider<AuthViewModel>(singletonCImpl,
      this, 1)

  val categoryNewsViewModelProvider: Provider<CategoryNewsViewModel> =
      SwitchingProvider<CategoryNewsViewModel>(singletonCImpl, this,
      2)

  val fullScreenViewModelProvider: Provider<FullScreenViewModel> =
      SwitchingProvider<FullScreenViewModel>(singletonCImpl, this,
      3)

  val gamesViewModelProvider: Provider<GamesViewModel> =
      SwitchingProvider<GamesViewModel>(singletonCImpl, this, 4)

  val homeViewModelProvider: Provider<HomeViewModel> =
      SwitchingProvider<HomeViewModel>(singletonCImpl, this, 5)

  val lekhekViewModelProvider: Provider<LekhekViewModel> =
      SwitchingProvider<LekhekViewModel>(singletonCImpl, this, 6)

  val multimediaViewModelProvider: Provider<MultimediaViewModel> =
      SwitchingProvider<MultimediaViewModel>(singletonCImpl, this,
      7)

  val newsDetailViewModelProvider: Provider<NewsDetailViewModel> =
      SwitchingProvider<NewsDetailViewModel>(singletonCImpl, this,
      8)

  val notificationViewModelProvider: Provider<NotificationViewModel> =
      SwitchingProvider<NotificationViewModel>(singletonCImpl, this,
      9)

  val searchViewModelProvider: Provider<SearchViewModel> =
      SwitchingProvider<SearchViewModel>(singletonCImpl, this, 10)

  companion object {
    // Builds a new CategoryNewsRepository from the singleton PreferenceLab and the category API
    // service. Ids 0, 2 and 7 call it, so each of those view models gets its own repository over
    // one shared service.
    @JvmStatic
    fun categoryNewsRepository(viewModelCImpl: ViewModelCImpl): CategoryNewsRepository {
      val singletonCImpl = viewModelCImpl.singletonCImpl
      return CategoryNewsRepository(singletonCImpl.providePreferenceLabProvider.get(),
          singletonCImpl.getCategoryApiServiceProvider.get())
    }
  }

  /**
   * The eleven string keys here are the same as those in ActivityCImpl.getViewModelKeys, and the
   * two must stay matched.
   */
  override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> {
    // ImmutableMap.Builder throws at build() on a repeated key, so each name may appear only once.
    val builder = ImmutableMap.builder<String, javax.inject.Provider<ViewModel>>()
    // The cast to Provider<ViewModel> is unchecked. It holds because each provider's id builds
    // exactly the type named in its key.
    builder.put("com.fenverio.ui.audioAll.AudioAllViewModel",
        (audioAllViewModelProvider as Provider<ViewModel>))
    builder.put("com.fenverio.ui.auth.AuthViewModel", (authViewModelProvider as Provider<ViewModel>))
    builder.put("com.fenverio.ui.category.CategoryNewsViewModel",
        (categoryNewsViewModelProvider as Provider<ViewModel>))
    builder.put("com.fenverio.ui.multimedia.fullscreen.FullScreenViewModel",
        (fullScreenViewModelProvider as Provider<ViewModel>))
    builder.put("com.fenverio.ui.games.GamesViewModel", (gamesViewModelProvider as Provider<ViewModel>))
    builder.put("com.fenverio.ui.home.HomeViewModel", (homeViewModelProvider as Provider<ViewModel>))
    builder.put("com.fenverio.ui.author.LekhekViewModel", (lekhekViewModelProvider as Provider<ViewModel>))
    builder.put("com.fenverio.ui.multimedia.MultimediaViewModel",
        (multimediaViewModelProvider as Provider<ViewModel>))
    builder.put("com.fenverio.ui.newsDetail.NewsDetailViewModel",
        (newsDetailViewModelProvider as Provider<ViewModel>))
    builder.put("com.fenverio.ui.notification.NotificationViewModel",
        (notificationViewModelProvider as Provider<ViewModel>))
    builder.put("com.fenverio.ui.search.SearchViewModel", (searchViewModelProvider as Provider<ViewModel>))
    return LazyClassKeyMap.of(builder.build())
  }

  /**
   * Returns an empty immutable map on every call.
   */
  override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = ImmutableMap.of()

  class SwitchingProvider<T>(
    val singletonCImpl: SingletonCImpl,
    val viewModelCImpl: ViewModelCImpl,
    val id: Int
  ) : Provider<T> {
    // Worked case: id 7 builds MultimediaViewModel with the shared PreferenceLab, a new
    // MultimediaRepository over the memoized multimedia service, and a new CategoryNewsRepository
    // from the helper. One get() therefore yields two new repositories but no new network objects.
    override fun get(): T = when (id) {
      0 -> AudioAllViewModel(singletonCImpl.providePreferenceLabProvider.get(),
          ViewModelCImpl.categoryNewsRepository(viewModelCImpl)) as T
      // AuthRepository takes the service first and PreferenceLab second. The NewsDetail,
      // Notification, Search and CategoryNews repositories take them in the opposite order, so
      // check each constructor when editing.
      1 -> AuthViewModel(singletonCImpl.providePreferenceLabProvider.get(),
          AuthRepository(singletonCImpl.getLoginApiServiceProvider.get(),
          singletonCImpl.providePreferenceLabProvider.get())) as T
      2 -> CategoryNewsViewModel(singletonCImpl.providePreferenceLabProvider.get(),
          ViewModelCImpl.categoryNewsRepository(viewModelCImpl)) as T
      // FullScreenViewModel is the only view model built without a repository.
      3 -> FullScreenViewModel(singletonCImpl.providePreferenceLabProvider.get()) as T
      4 -> GamesViewModel(singletonCImpl.providePreferenceLabProvider.get(),
          GamesRepository(singletonCImpl.getGamesApiServiceProvider.get(),
          singletonCImpl.providePreferenceLabProvider.get())) as T
      // HomeViewModel takes its repository before PreferenceLab, which is the reverse of every
      // other view model here.
      5 -> HomeViewModel(HomeRepository(singletonCImpl.getHomeApiServiceProvider.get(),
          singletonCImpl.providePreferenceLabProvider.get()),
          singletonCImpl.providePreferenceLabProvider.get()) as T
      6 -> LekhekViewModel(singletonCImpl.providePreferenceLabProvider.get(),
          AuthorRepository(singletonCImpl.getAuthorApiServiceProvider.get(),
          singletonCImpl.providePreferenceLabProvider.get())) as T
      7 -> MultimediaViewModel(singletonCImpl.providePreferenceLabProvider.get(),
          MultimediaRepository(singletonCImpl.getMultimediaApiServiceProvider.get(),
          singletonCImpl.providePreferenceLabProvider.get()),
          ViewModelCImpl.categoryNewsRepository(viewModelCImpl)) as T
      8 -> NewsDetailViewModel(singletonCImpl.providePreferenceLabProvider.get(),
          NewsDetailRepository(singletonCImpl.providePreferenceLabProvider.get(),
          singletonCImpl.getNewsDetailApiServiceProvider.get())) as T
      9 -> NotificationViewModel(singletonCImpl.providePreferenceLabProvider.get(),
          NotificationRepository(singletonCImpl.providePreferenceLabProvider.get(),
          singletonCImpl.getNotificationApiServiceProvider.get())) as T
      // 10 is the highest id. Any other id reaches the else branch and throws AssertionError.
      10 -> SearchViewModel(singletonCImpl.providePreferenceLabProvider.get(),
          SearchNewsRepository(singletonCImpl.providePreferenceLabProvider.get(),
          singletonCImpl.getSearchApiServiceProvider.get())) as T
      else -> throw AssertionError(id)
    }
  }

  /**
   * Holds no state and no methods, only the annotation and an index constant. None of the methods
   * above read either of them.
   */
  @IdentifierNameString
  abstract class LazyClassKeyProvider {
    companion object {
      const val identifierNameIndex: Int = 0
    }
  }
}
