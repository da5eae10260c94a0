/*
 * Holds the three modules and lazily builds one shared copy of each network and storage object
 * that the screens and view models use. Every field is a DoubleCheck-wrapped SwitchingProvider, so
 * each object is built on its first get() and reused after that. The numeric id picks which module
 * call runs. Creation chains on demand: an API service pulls Retrofit, which pulls the converter
 * factory and OkHttpClient, which in turn pull Json, the Chucker interceptor and PreferenceLab.
 * The other components in these files reach these objects only through the providers.
 */
package com.fenverio

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.common.collect.ImmutableSet
import com.fenverio.data.net.di.ApiModule
import com.fenverio.data.net.di.NetModule
import com.fenverio.data.net.net.CustomTokenInterceptor
import com.fenverio.data.net.net.TokenAuthenticator
import com.fenverio.data.net.service.AuthApiService
import com.fenverio.data.net.service.AuthorApiService
import com.fenverio.data.net.service.CategoryNewsApiService
import com.fenverio.data.net.service.GamesApiService
import com.fenverio.data.net.service.HomeApiService
import com.fenverio.data.net.service.MultimediaApiService
import com.fenverio.data.net.service.NewsDetailApiService
import com.fenverio.data.net.service.NotificationApiService
import com.fenverio.data.net.service.SearchNewsApiService
import com.fenverio.data.preference.PreferenceLab
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Takes the three modules ready-made. ApplicationContextModule supplies the Application used by id
 * 0 and the Context used by id 6.
 */
class SingletonCImpl(val apiModule: ApiModule, val netModule: NetModule,
    val applicationContextModule: ApplicationContextModule)
    :
    `EKantipurApp_HiltComponents$SingletonC`() {
  /**
   * The fields below pass this reference to their providers while later fields are still unset.
   * This is safe because no provider builds anything until its first get().
   */
  val singletonCImpl: SingletonCImpl = this

  /**
   * Id 4 is the Json instance, made with no inputs. Only the converter factory at id 3 uses it.
   */
  val provideProductListingSerializationProvider: Provider<Json> =
      DoubleCheck.provider(
      SwitchingProvider<Json>(singletonCImpl, 4))

  /**
   * Id 3 is the Retrofit converter factory, which wraps the Json from id 4.
   */
  val provideSerializationProvider: Provider<Converter.Factory> =
      DoubleCheck.provider(SwitchingProvider<Converter.Factory>(singletonCImpl, 3))

  /**
   * Id 5 is the OkHttpClient, built with the Chucker interceptor plus a TokenAuthenticator and a
   * CustomTokenInterceptor that each get the shared PreferenceLab. The two token objects are
   * created once, when the client is first built.
   */
  val provideOkHttpClientProvider: Provider<OkHttpClient> =
      DoubleCheck.provider(SwitchingProvider<OkHttpClient>(singletonCImpl, 5))

  /**
   * Id 2 is the single Retrofit instance. Every API service below is created from it, so all of
   * them share one client and one converter.
   */
  val provideRetrofitProvider: Provider<Retrofit> =
      DoubleCheck.provider(SwitchingProvider<Retrofit>(singletonCImpl, 2))

  /**
   * Ids 1 and 7 to 14 each turn the shared Retrofit into one API service through ApiModule. The
   * first get() of any of them builds the whole network chain, and later services reuse it.
   */
  val getCategoryApiServiceProvider: Provider<CategoryNewsApiService> =
      DoubleCheck.provider(SwitchingProvider<CategoryNewsApiService>(singletonCImpl,
      1))

  val getLoginApiServiceProvider: Provider<AuthApiService> =
      DoubleCheck.provider(SwitchingProvider<AuthApiService>(singletonCImpl, 7))

  val getGamesApiServiceProvider: Provider<GamesApiService> =
      DoubleCheck.provider(SwitchingProvider<GamesApiService>(singletonCImpl, 8))

  val getHomeApiServiceProvider: Provider<HomeApiService> =
      DoubleCheck.provider(SwitchingProvider<HomeApiService>(singletonCImpl, 9))

  val getAuthorApiServiceProvider: Provider<AuthorApiService> =
      DoubleCheck.provider(SwitchingProvider<AuthorApiService>(singletonCImpl, 10))

  val getMultimediaApiServiceProvider: Provider<MultimediaApiService> =
      DoubleCheck.provider(SwitchingProvider<MultimediaApiService>(singletonCImpl,
      11))

  val getNewsDetailApiServiceProvider: Provider<NewsDetailApiService> =
      DoubleCheck.provider(SwitchingProvider<NewsDetailApiService>(singletonCImpl,
      12))

  val getNotificationApiServiceProvider: Provider<NotificationApiService> =
      DoubleCheck.provider(SwitchingProvider<NotificationApiService>(singletonCImpl,
      13))

  val getSearchApiServiceProvider: Provider<SearchNewsApiService> =
      DoubleCheck.provider(SwitchingProvider<SearchNewsApiService>(singletonCImpl,
      14))

  /**
   * Id 0 is PreferenceLab, built from the Application. It is used by the OkHttpClient's token
   * classes, by every activity and fragment injection, and by every view model and repository.
   */
  val providePreferenceLabProvider: Provider<PreferenceLab> =
      DoubleCheck.provider(SwitchingProvider<PreferenceLab>(singletonCImpl, 0))

  /**
   * Id 6 is the Chucker interceptor, built from the application Context.
   */
  val provideChuckerInstanceProvider: Provider<ChuckerInterceptor> =
      DoubleCheck.provider(SwitchingProvider<ChuckerInterceptor>(singletonCImpl,
      6))

  /**
   * Returns an empty immutable set on every call.
   */
  override fun getDisableFragmentGetContextFix(): Set<Boolean> = ImmutableSet.of()

  /**
   * Returns a new builder on each call, and every retained component it builds shares this
   * singleton.
   */
  override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = ActivityRetainedCBuilder(singletonCImpl)

  /**
   * Service builders get no reference to this component.
   */
  override fun serviceComponentBuilder(): ServiceComponentBuilder = ServiceCBuilder()

  // Creates the binding that belongs to the given id; each provider field above uses one id.
  class SwitchingProvider<T>(
    val singletonCImpl: SingletonCImpl,
    val id: Int
  ) : Provider<T> {
    // The ids are fixed by the field declarations above, so a new binding needs a new field with
    // an unused id and a matching branch here. Example: the first getHomeApiServiceProvider.get()
    // runs id 9. That asks id 2 for Retrofit, which resolves ids 3 and 4 for the converter and ids
    // 5, 6 and 0 for the client. Later calls return the cached service.
    override fun get(): T = when (id) {
      // checkNotNullFromProvides throws if a module method returns null, so no provider ever
      // caches a null.
      0 -> Preconditions.checkNotNullFromProvides(singletonCImpl.netModule.providePreferenceLab(
          ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule))) as T
      1 -> Preconditions.checkNotNullFromProvides(singletonCImpl.apiModule.getCategoryApiService(
          singletonCImpl.provideRetrofitProvider.get())) as T
      2 -> Preconditions.checkNotNullFromProvides(singletonCImpl.netModule.provideRetrofit(
          singletonCImpl.provideSerializationProvider.get(),
          singletonCImpl.provideOkHttpClientProvider.get())) as T
      3 -> Preconditions.checkNotNullFromProvides(singletonCImpl.netModule.provideSerialization(
          singletonCImpl.provideProductListingSerializationProvider.get())) as T
      4 -> Preconditions.checkNotNullFromProvides(singletonCImpl.netModule.provideProductListingSerialization()) as T
      // Both token objects receive the same PreferenceLab instance because id 0 is memoized.
      5 -> Preconditions.checkNotNullFromProvides(singletonCImpl.netModule.provideOkHttpClient(
          singletonCImpl.provideChuckerInstanceProvider.get(),
          TokenAuthenticator(singletonCImpl.providePreferenceLabProvider.get()),
          CustomTokenInterceptor(singletonCImpl.providePreferenceLabProvider.get()))) as T
      // Uses the Context factory here, whereas id 0 uses the Application factory.
      6 -> Preconditions.checkNotNullFromProvides(singletonCImpl.netModule.provideChuckerInstance(
          ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))) as T
      7 -> Preconditions.checkNotNullFromProvides(singletonCImpl.apiModule.getLoginApiService(
          singletonCImpl.provideRetrofitProvider.get())) as T
      8 -> Preconditions.checkNotNullFromProvides(singletonCImpl.apiModule.getGamesApiService(
          singletonCImpl.provideRetrofitProvider.get())) as T
      9 -> Preconditions.checkNotNullFromProvides(singletonCImpl.apiModule.getHomeApiService(
          singletonCImpl.provideRetrofitProvider.get())) as T
      10 -> Preconditions.checkNotNullFromProvides(singletonCImpl.apiModule.getAuthorApiService(
          singletonCImpl.provideRetrofitProvider.get())) as T
      11 -> Preconditions.checkNotNullFromProvides(singletonCImpl.apiModule.getMultimediaApiService(
          singletonCImpl.provideRetrofitProvider.get())) as T
      12 -> Preconditions.checkNotNullFromProvides(singletonCImpl.apiModule.getNewsDetailApiService(
          singletonCImpl.provideRetrofitProvider.get())) as T
      13 -> Preconditions.checkNotNullFromProvides(singletonCImpl.apiModule.getNotificationApiService(
          singletonCImpl.provideRetrofitProvider.get())) as T
      // 14 is the highest id. Any other id reaches the else branch and throws AssertionError.
      14 -> Preconditions.checkNotNullFromProvides(singletonCImpl.apiModule.getSearchApiService(
          singletonCImpl.provideRetrofitProvider.get())) as T
      else -> throw AssertionError(id)
    }
  }
}
