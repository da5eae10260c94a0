/*
 * Builds the application's object graph: a root component wires app-wide providers for
 * preferences, JSON, HTTP, the API and one shared AppData, and small nested classes per screen
 * create presenters from that AppData and hand them to activities and fragments. A Builder
 * collects module instances, requires only AppModule and fills in defaults for the rest, then
 * calls the private constructor. The constructor stores the modules and runs initialize, which
 * links the providers in dependency order. Cached providers make Gson, Prefs, the HTTP client,
 * Retrofit, Api, RemoteRepo and AppData single instances per component, created lazily on first
 * request. Every screen accessor returns a new nested instance that reaches the shared providers
 * and modules through its parent reference.
 */
package com.fenverio.di;

import android.content.Context;

import com.google.gson.Gson;
import com.fenverio.data.AppData;
import com.fenverio.data.local.LocalRepo;
import com.fenverio.data.local.LocalRepo_Factory;
import com.fenverio.data.local.Prefs;
import com.fenverio.data.remote.Api;
import com.fenverio.data.remote.ApiInterceptor;
import com.fenverio.data.remote.ApiInterceptor_Factory;
import com.fenverio.data.remote.RefreshTokenService;
import com.fenverio.data.remote.RefreshTokenService_Factory;
import com.fenverio.data.remote.RemoteRepo;
import com.fenverio.ui.auth.changePassword.ChangePasswordActivity;
import com.fenverio.ui.auth.changePassword.ChangePasswordActivityPresenter;
import com.fenverio.ui.auth.changePassword.di.ChangePasswordActivityModule;
import com.fenverio.ui.auth.changePassword.di.ChangePasswordActivityModule_ProvidesChangePasswordActivityPresenterFactory;
import com.fenverio.ui.auth.changePassword.di.ChangePasswordActivitySubcomponent;
import com.fenverio.ui.auth.forgotPassword.ForgotPasswordActivity;
import com.fenverio.ui.auth.forgotPassword.ForgotPasswordActivityPresenter;
import com.fenverio.ui.auth.forgotPassword.di.ForgotPasswordActivityModule;
import com.fenverio.ui.auth.forgotPassword.di.ForgotPasswordActivityModule_ProvidesForgotPasswordActivityPresenterFactory;
import com.fenverio.ui.auth.forgotPassword.di.ForgotPasswordActivitySubcomponent;
import com.fenverio.ui.auth.login.LoginActivity;
import com.fenverio.ui.auth.login.LoginActivityPresenter;
import com.fenverio.ui.auth.login.di.LoginActivityModule;
import com.fenverio.ui.auth.login.di.LoginActivityModule_ProvidesLoginActivityPresenterFactory;
import com.fenverio.ui.auth.login.di.LoginActivitySubcomponent;
import com.fenverio.ui.auth.signUp.SignUpActivity;
import com.fenverio.ui.authorDetail.AuthorDetailActivity;
import com.fenverio.ui.authorDetail.AuthorDetailActivityPresenter;
import com.fenverio.ui.authorDetail.AuthorDetailActivity_MembersInjector;
import com.fenverio.ui.authorDetail.di.AuthorDetailActivityModule;
import com.fenverio.ui.authorDetail.di.AuthorDetailActivityModule_ProvidesAuthorDetailActivityPresenterFactory;
import com.fenverio.ui.authorDetail.di.AuthorDetailActivitySubcomponent;
import com.fenverio.ui.cartoon.CartoonActivity;
import com.fenverio.ui.cartoon.CartoonActivityPresenter;
import com.fenverio.ui.cartoon.CartoonActivity_MembersInjector;
import com.fenverio.ui.cartoon.di.CartoonActivityModule;
import com.fenverio.ui.cartoon.di.CartoonActivityModule_ProvidesCartoonActivityPresenterFactory;
import com.fenverio.ui.cartoon.di.CartoonActivitySubComponent;
import com.fenverio.ui.categoryFollow.CategoryFollowActivity;
import com.fenverio.ui.categoryFollow.CategoryFollowActivityPresenter;
import com.fenverio.ui.categoryFollow.CategoryFollowActivity_MembersInjector;
import com.fenverio.ui.categoryFollow.CategoryFollowedActivity;
import com.fenverio.ui.categoryFollow.CategoryFollowedActivity_MembersInjector;
import com.fenverio.ui.categoryFollow.di.CategoryFollowActivityModule;
import com.fenverio.ui.categoryFollow.di.CategoryFollowActivityModule_ProvidesCategoryFollowActivityPresenterFactory;
import com.fenverio.ui.categoryFollow.di.CategoryFollowActivitySubComponent;
import com.fenverio.ui.dashboard.DashboardFragment;
import com.fenverio.ui.dashboard.DashboardFragmentPresenter;
import com.fenverio.ui.dashboard.DashboardFragment_MembersInjector;
import com.fenverio.ui.dashboard.di.DashboardFragmentModule;
import com.fenverio.ui.dashboard.di.DashboardFragmentModule_ProvidesDashboardFragmentPresenterFactory;
import com.fenverio.ui.dashboard.di.DashboardFragmentSubComponent;
import com.fenverio.ui.forYou.ForYouFragment;
import com.fenverio.ui.forYou.ForYouFragmentPresenter;
import com.fenverio.ui.forYou.ForYouFragment_MembersInjector;
import com.fenverio.ui.forYou.di.ForYouFragmentModule;
import com.fenverio.ui.forYou.di.ForYouFragmentModule_ProvidesForYouFragmentPresenterFactory;
import com.fenverio.ui.forYou.di.ForYouFragmentSubComponent;
import com.fenverio.ui.forYou.feed.FeedFragment;
import com.fenverio.ui.forYou.feed.FeedFragment_MembersInjector;
import com.fenverio.ui.forYou.history.HistoryFragment;
import com.fenverio.ui.forYou.history.HistoryFragment_MembersInjector;
import com.fenverio.ui.forYou.saved.SavedFragment;
import com.fenverio.ui.forYou.saved.SavedFragment_MembersInjector;
import com.fenverio.ui.home.HomeFragment;
import com.fenverio.ui.home.HomeFragmentPresenter;
import com.fenverio.ui.home.di.HomeFragmentModule;
import com.fenverio.ui.home.di.HomeFragmentModule_ProvideHomeFragmentPresenterFactory;
import com.fenverio.ui.home.di.HomeFragmentSubComponent;
import com.fenverio.ui.horoscope.HoroscopeActivity;
import com.fenverio.ui.horoscope.HoroscopeActivityPresenter;
import com.fenverio.ui.horoscope.HoroscopeActivity_MembersInjector;
import com.fenverio.ui.horoscope.choose.ChooseHoroscopeActivity;
import com.fenverio.ui.horoscope.choose.ChooseHoroscopeActivityPresenter;
import com.fenverio.ui.horoscope.choose.ChooseHoroscopeActivity_MembersInjector;
import com.fenverio.ui.horoscope.choose.di.ChooseHoroscopeActivityModule;
import com.fenverio.ui.horoscope.choose.di.ChooseHoroscopeActivityModule_ProvidesChooseHoroscopeActivityPresenterFactory;
import com.fenverio.ui.horoscope.choose.di.ChooseHoroscopeActivitySubcomponent;
import com.fenverio.ui.horoscope.di.HoroscopeActivityModule;
import com.fenverio.ui.horoscope.di.HoroscopeActivityModule_ProvidesHoroscopeActivityPresenterFactory;
import com.fenverio.ui.horoscope.di.HoroscopeActivitySubcomponent;
import com.fenverio.ui.latest.LatestFragment;
import com.fenverio.ui.latest.LatestFragmentPresenter;
import com.fenverio.ui.latest.LatestFragment_MembersInjector;
import com.fenverio.ui.latest.di.LatestFragmentModule;
import com.fenverio.ui.latest.di.LatestFragmentModule_ProvidesLatestFragmentPresenterFactory;
import com.fenverio.ui.latest.di.LatestFragmentSubComponent;
import com.fenverio.ui.main.MainActivity;
import com.fenverio.ui.main.MainActivityPresenter;
import com.fenverio.ui.main.di.MainActivityModule;
import com.fenverio.ui.main.di.MainActivityModule_ProvidesMainActivityPresenterFactory;
import com.fenverio.ui.main.di.MainActivitySubComponent;
import com.fenverio.ui.more.MoreActivity;
import com.fenverio.ui.more.MoreActivity_MembersInjector;
import com.fenverio.ui.more.MoreFragment;
import com.fenverio.ui.more.MoreFragment_MembersInjector;
import com.fenverio.ui.more.MoreFragmentPresenter;
import com.fenverio.ui.more.di.MoreFragmentModule;
import com.fenverio.ui.more.di.MoreFragmentModule_ProvidesMoreFragmentPresenterFactory;
import com.fenverio.ui.more.di.MoreFragmentSubComponent;
import com.fenverio.ui.navCategory.CategoryActivity;
import com.fenverio.ui.navCategory.CategoryActivity_MembersInjector;
import com.fenverio.ui.navCategory.CategoryFragment;
import com.fenverio.ui.navCategory.CategoryFragmentPresenter;
import com.fenverio.ui.navCategory.CategoryFragment_MembersInjector;
import com.fenverio.ui.navCategory.di.CategoryFragmentModule;
import com.fenverio.ui.navCategory.di.CategoryFragmentModule_ProvidesCategoryFragmentPresenterFactory;
import com.fenverio.ui.navCategory.di.CategoryFragmentSubComponent;
import com.fenverio.ui.newDetails.NewDetailsActivity;
import com.fenverio.ui.newDetails.NewDetailsActivity_MembersInjector;
import com.fenverio.ui.newDetails.NewsDetailPresenter;
import com.fenverio.ui.newDetails.comment.CommentActivity;
import com.fenverio.ui.newDetails.comment.CommentActivityPresenter;
import com.fenverio.ui.newDetails.comment.CommentActivity_MembersInjector;
import com.fenverio.ui.newDetails.comment.di.CommentActivityModule;
import com.fenverio.ui.newDetails.comment.di.CommentActivityModule_ProvidesCommentActivityPresenterFactory;
import com.fenverio.ui.newDetails.comment.di.CommentActivitySubcomponent;
import com.fenverio.ui.newDetails.di.NewsDetailActivityModule;
import com.fenverio.ui.newDetails.di.NewsDetailActivityModule_ProvidesNewsDetailPresenterFactory;
import com.fenverio.ui.newDetails.di.NewsDetailActivitySubcomponent;
import com.fenverio.ui.newDetails.di.NewsDetailFragmentModule;
import com.fenverio.ui.newDetails.di.NewsDetailFragmentModule_ProvidesNewsDetailFragmentPresenterFactory;
import com.fenverio.ui.newDetails.di.NewsDetailFragmentSubcomponent;
import com.fenverio.ui.newDetails.fragment.NewsActivityFragment;
import com.fenverio.ui.newDetails.fragment.NewsActivityFragment_MembersInjector;
import com.fenverio.ui.newDetails.fragment.NewsDetailFragmentPresenter;
import com.fenverio.ui.newsReels.NewsReelsActivity;
import com.fenverio.ui.newsReels.NewsReelsActivityPresenter;
import com.fenverio.ui.newsReels.NewsReelsActivity_MembersInjector;
import com.fenverio.ui.newsReels.di.NewsReelActivityModule;
import com.fenverio.ui.newsReels.di.NewsReelActivityModule_ProvidesNewsReelsActivityPresenterFactory;
import com.fenverio.ui.newsReels.di.NewsReelActivitySubComponent;
import com.fenverio.ui.newsReels.fragment.NewsReelsItemFragment;
import com.fenverio.ui.newsReels.fragment.NewsReelsItemFragment_MembersInjector;
import com.fenverio.ui.notification.NotificationActivity;
import com.fenverio.ui.notification.NotificationActivityPresenter;
import com.fenverio.ui.notification.NotificationActivity_MembersInjector;
import com.fenverio.ui.notification.di.NotificationActivityModule;
import com.fenverio.ui.notification.di.NotificationActivityModule_ProvidesNotificationActivityPresenterFactory;
import com.fenverio.ui.notification.di.NotificationActivitySubComponent;
import com.fenverio.ui.notification.notiSetting.NotificationSettingActivity;
import com.fenverio.ui.notification.notiSetting.NotificationSettingActivityPresenter;
import com.fenverio.ui.notification.notiSetting.NotificationSettingActivity_MembersInjector;
import com.fenverio.ui.notification.notiSetting.di.NotificationSettingActivityModule;
import com.fenverio.ui.notification.notiSetting.di.NotificationSettingActivityModule_ProvidesNotificationSettingActivityPresenterFactory;
import com.fenverio.ui.notification.notiSetting.di.NotificationSettingActivitySubComponent;
import com.fenverio.ui.opinion.OpinionActivity;
import com.fenverio.ui.opinion.OpinionActivityPresenter;
import com.fenverio.ui.opinion.bibidha.BibidhaFragment;
import com.fenverio.ui.opinion.bibidha.BibidhaFragment_MembersInjector;
import com.fenverio.ui.opinion.di.OpinionActivityModule;
import com.fenverio.ui.opinion.di.OpinionActivityModule_ProvidesOpinionActivityPresenterFactory;
import com.fenverio.ui.opinion.di.OpinionActivitySubComponent;
import com.fenverio.ui.opinion.oped.OpedFragment;
import com.fenverio.ui.opinion.oped.OpedFragment_MembersInjector;
import com.fenverio.ui.opinion.writer.FollowedAuthorActivity;
import com.fenverio.ui.opinion.writer.FollowedAuthorActivity_MembersInjector;
import com.fenverio.ui.opinion.writer.WriterActivity;
import com.fenverio.ui.opinion.writer.WriterActivity_MembersInjector;
import com.fenverio.ui.opinion.writer.WriterFragment;
import com.fenverio.ui.opinion.writer.WriterFragment_MembersInjector;
import com.fenverio.ui.paywall.PayWallWebViewActivity;
import com.fenverio.ui.paywall.PayWallWebViewActivityPresenter;
import com.fenverio.ui.paywall.PayWallWebViewActivity_MembersInjector;
import com.fenverio.ui.paywall.di.PayWallWebViewActivityModule;
import com.fenverio.ui.paywall.di.PayWallWebViewActivityModule_ProvidesPayWallWebViewActivityPresenterFactory;
import com.fenverio.ui.paywall.di.PayWallWebViewActivitySubcomponent;
import com.fenverio.ui.poll.PollActivity;
import com.fenverio.ui.poll.PollActivityPresenter;
import com.fenverio.ui.poll.PollActivity_MembersInjector;
import com.fenverio.ui.poll.di.PollActivityModule;
import com.fenverio.ui.poll.di.PollActivityModule_ProvidesPollActivityPresenterFactory;
import com.fenverio.ui.poll.di.PollActivitySubComponent;
import com.fenverio.ui.search.SearchActivity;
import com.fenverio.ui.search.SearchActivityPresenter;
import com.fenverio.ui.search.di.SearchActivityModule;
import com.fenverio.ui.search.di.SearchActivityModule_ProvidesSearchActivityPresenterFactory;
import com.fenverio.ui.search.di.SearchActivitySubComponent;
import com.fenverio.ui.splash.StartingActivity;
import com.fenverio.ui.splash.di.SplashActivitySubcomponent;
import com.fenverio.ui.tag.TagActivity;
import com.fenverio.ui.tag.TagActivityPresenter;
import com.fenverio.ui.tag.TagActivity_MembersInjector;
import com.fenverio.ui.tag.di.TagActivityModule;
import com.fenverio.ui.tag.di.TagActivityModule_ProvidesTagActivityPresenterFactory;
import com.fenverio.ui.tag.di.TagActivitySubComponent;
import com.fenverio.ui.video.VideoActivity;
import com.fenverio.ui.video.VideoActivity_MembersInjector;
import com.fenverio.ui.video.VideoFragment;
import com.fenverio.ui.video.VideoFragmentPresenter;
import com.fenverio.ui.video.VideoFragment_MembersInjector;
import com.fenverio.ui.video.di.VideoFragmentModule;
import com.fenverio.ui.video.di.VideoFragmentModule_ProvidesVideoFragmentPresenterFactory;
import com.fenverio.ui.video.di.VideoFragmentSubComponent;
import com.fenverio.ui.webview.WebViewActivity;
import com.fenverio.ui.webview.WebViewActivityPresenter;
import com.fenverio.ui.webview.WebViewActivity_MembersInjector;
import com.fenverio.ui.webview.di.WebViewActivityModule;
import com.fenverio.ui.webview.di.WebViewActivityModule_ProvidesWebViewActivityPresenterFactory;
import com.fenverio.ui.webview.di.WebViewActivitySubcomponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root implementation of AppComponent. It owns every app-wide provider and every screen module,
 * and its nested subcomponent classes read both through the appComponent reference they receive.
 * Nothing here builds objects eagerly: construction only links providers, and real work starts on
 * the first get() of a provider, for example when data() is called or a presenter is first needed.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Points at this same instance and is the value passed into every nested subcomponent
   * constructor, so each subcomponent reads modules and providers from the component that created
   * it rather than from some other component.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Unscoped: each get() goes back to AppModule for the Context instead of caching it. It feeds
   * only the API interceptor.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Cached preferences store built from AppModule and the cached Gson. LocalRepo,
   * RefreshTokenService and ApiInterceptor all read from this one instance, so they see the same
   * stored values.
   */
  private Provider<Prefs> providePrefsProvider;

  /**
   * Cached Gson shared by three consumers: Prefs, Retrofit and RemoteRepo, so all of them
   * serialise with the same configuration.
   */
  private Provider<Gson> gsonProvider;

  /**
   * Cached API object that DataModule builds from the cached Retrofit; it is read only by the
   * RemoteRepo provider.
   */
  private Provider<Api> provideApiProvider;

  /**
   * Unscoped: each get() builds a new LocalRepo around the shared Prefs. In practice only the
   * cached AppData provider asks for it, so it is built once per AppData.
   */
  private Provider<LocalRepo> localRepoProvider;

  /**
   * Cached HTTP client built by DataModule around the API interceptor; Retrofit is its only
   * consumer here.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Unscoped provider of RefreshTokenService over the shared Prefs; it is passed to the API
   * interceptor provider and read nowhere else in this class.
   */
  private Provider<RefreshTokenService> refreshTokenServiceProvider;

  /**
   * Cached Retrofit built by AppModule from the cached HTTP client and Gson, then used by
   * DataModule to produce Api.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Cached remote repository combining Api and Gson; one of the two inputs to AppData.
   */
  private Provider<RemoteRepo> provideRemoteRepoProvider;

  /**
   * Cached AppData, the single data entry point for the whole component. Every presenter factory
   * in this class receives provideDataProvider.get(), so all screens served by one component share
   * one AppData instance built from LocalRepo and RemoteRepo.
   */
  private Provider<AppData> provideDataProvider;

  /**
   * Unscoped interceptor provider combining Context, Prefs and RefreshTokenService; within this
   * class it is handed only to the cached OkHttpClient provider.
   */
  private Provider<ApiInterceptor> apiInterceptorProvider;

  /**
   * Kept as a field in addition to being used in initialize, because context() asks AppModule
   * directly each time instead of going through provideContextProvider.
   */
  private final AppModule appModule;

  /**
   * The screen module fields from here down are read by the nested subcomponents through their
   * appComponent reference; each is the instance the Builder supplied or defaulted, and the video
   * module is the one screen module not stored here because its subcomponent makes its own.
   */
  private final LoginActivityModule loginActivityModule;

  private final MainActivityModule mainActivityModule;

  private final LatestFragmentModule latestFragmentModule;

  private final DashboardFragmentModule dashboardFragmentModule;

  private final HomeFragmentModule homeFragmentModule;

  private final CategoryFragmentModule categoryFragmentModule;

  private final MoreFragmentModule moreFragmentModule;

  private final ForYouFragmentModule forYouFragmentModule;

  private final OpinionActivityModule opinionActivityModule;

  private final AuthorDetailActivityModule authorDetailActivityModule;

  private final NewsDetailActivityModule newsDetailActivityModule;

  private final NewsDetailFragmentModule newsDetailFragmentModule;

  private final ForgotPasswordActivityModule forgotPasswordActivityModule;

  private final CommentActivityModule commentActivityModule;

  private final NotificationActivityModule notificationActivityModule;

  private final NotificationSettingActivityModule notificationSettingActivityModule;

  private final CartoonActivityModule cartoonActivityModule;

  private final HoroscopeActivityModule horoscopeActivityModule;

  private final ChooseHoroscopeActivityModule chooseHoroscopeActivityModule;

  private final ChangePasswordActivityModule changePasswordActivityModule;

  private final SearchActivityModule searchActivityModule;

  private final TagActivityModule tagActivityModule;

  private final CategoryFollowActivityModule categoryFollowActivityModule;

  private final NewsReelActivityModule newsReelActivityModule;

  private final PollActivityModule pollActivityModule;

  private final WebViewActivityModule webViewActivityModule;

  private final PayWallWebViewActivityModule payWallWebViewActivityModule;

  /**
   * Receives 29 modules positionally from Builder.build. Because every parameter type is distinct,
   * passing two modules in swapped positions fails to compile instead of silently mixing them up.
   * DataModule is the one module not kept in a field; it reaches the object graph only through the
   * providers built in initialize.
   */
  private DaggerAppComponent(AppModule appModuleParam, DataModule dataModuleParam,
      MainActivityModule mainActivityModuleParam, LoginActivityModule loginActivityModuleParam,
      LatestFragmentModule latestFragmentModuleParam,
      DashboardFragmentModule dashboardFragmentModuleParam,
      HomeFragmentModule homeFragmentModuleParam,
      CategoryFragmentModule categoryFragmentModuleParam,
      MoreFragmentModule moreFragmentModuleParam, ForYouFragmentModule forYouFragmentModuleParam,
      OpinionActivityModule opinionActivityModuleParam,
      AuthorDetailActivityModule authorDetailActivityModuleParam,
      NewsDetailActivityModule newsDetailActivityModuleParam,
      ForgotPasswordActivityModule forgotPasswordActivityModuleParam,
      NewsDetailFragmentModule newsDetailFragmentModuleParam,
      CommentActivityModule commentActivityModuleParam,
      NotificationActivityModule notificationActivityModuleParam,
      NotificationSettingActivityModule notificationSettingActivityModuleParam,
      CartoonActivityModule cartoonActivityModuleParam,
      HoroscopeActivityModule horoscopeActivityModuleParam,
      ChooseHoroscopeActivityModule chooseHoroscopeActivityModuleParam,
      ChangePasswordActivityModule changePasswordActivityModuleParam,
      SearchActivityModule searchActivityModuleParam, TagActivityModule tagActivityModuleParam,
      CategoryFollowActivityModule categoryFollowActivityModuleParam,
      NewsReelActivityModule newsReelActivityModuleParam,
      PollActivityModule pollActivityModuleParam,
      WebViewActivityModule webViewActivityModuleParam,
      PayWallWebViewActivityModule payWallWebViewActivityModuleParam) {
    // The 28 stored module references are assigned before initialize runs; initialize itself works
    // from the parameters, but the screen subcomponents and context() later rely on these fields
    // being set.
    this.appModule = appModuleParam;
    this.loginActivityModule = loginActivityModuleParam;
    this.mainActivityModule = mainActivityModuleParam;
    this.latestFragmentModule = latestFragmentModuleParam;
    this.dashboardFragmentModule = dashboardFragmentModuleParam;
    this.homeFragmentModule = homeFragmentModuleParam;
    this.categoryFragmentModule = categoryFragmentModuleParam;
    this.moreFragmentModule = moreFragmentModuleParam;
    this.forYouFragmentModule = forYouFragmentModuleParam;
    this.opinionActivityModule = opinionActivityModuleParam;
    this.authorDetailActivityModule = authorDetailActivityModuleParam;
    this.newsDetailActivityModule = newsDetailActivityModuleParam;
    this.newsDetailFragmentModule = newsDetailFragmentModuleParam;
    this.forgotPasswordActivityModule = forgotPasswordActivityModuleParam;
    this.commentActivityModule = commentActivityModuleParam;
    this.notificationActivityModule = notificationActivityModuleParam;
    this.notificationSettingActivityModule = notificationSettingActivityModuleParam;
    this.cartoonActivityModule = cartoonActivityModuleParam;
    this.horoscopeActivityModule = horoscopeActivityModuleParam;
    this.chooseHoroscopeActivityModule = chooseHoroscopeActivityModuleParam;
    this.changePasswordActivityModule = changePasswordActivityModuleParam;
    this.searchActivityModule = searchActivityModuleParam;
    this.tagActivityModule = tagActivityModuleParam;
    this.categoryFollowActivityModule = categoryFollowActivityModuleParam;
    this.newsReelActivityModule = newsReelActivityModuleParam;
    this.pollActivityModule = pollActivityModuleParam;
    this.webViewActivityModule = webViewActivityModuleParam;
    this.payWallWebViewActivityModule = payWallWebViewActivityModuleParam;
    // Links all app-wide providers. It must run inside the constructor, because the public
    // accessors and every subcomponent call get() on these provider fields, which stay null until
    // this call returns.
    initialize(appModuleParam, dataModuleParam, mainActivityModuleParam, loginActivityModuleParam, latestFragmentModuleParam, dashboardFragmentModuleParam, homeFragmentModuleParam, categoryFragmentModuleParam, moreFragmentModuleParam, forYouFragmentModuleParam, opinionActivityModuleParam, authorDetailActivityModuleParam, newsDetailActivityModuleParam, forgotPasswordActivityModuleParam, newsDetailFragmentModuleParam, commentActivityModuleParam, notificationActivityModuleParam, notificationSettingActivityModuleParam, cartoonActivityModuleParam, horoscopeActivityModuleParam, chooseHoroscopeActivityModuleParam, changePasswordActivityModuleParam, searchActivityModuleParam, tagActivityModuleParam, categoryFollowActivityModuleParam, newsReelActivityModuleParam, pollActivityModuleParam, webViewActivityModuleParam, payWallWebViewActivityModuleParam);
  }

  /**
   * Entry point for creating the component: callers must supply an AppModule through the returned
   * Builder before calling build, or build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Lives on the root class because AuthorDetailActivitySubcomponentImpl calls it through its
   * parent reference. Each call asks the module method for a presenter again, passing the shared
   * AppData; no presenter is cached here.
   */
  private AuthorDetailActivityPresenter authorDetailActivityPresenter() {
    return AuthorDetailActivityModule_ProvidesAuthorDetailActivityPresenterFactory.providesAuthorDetailActivityPresenter(authorDetailActivityModule, provideDataProvider.get());
  }

  /**
   * Root-level presenter factory used by NewsDetailActivitySubcomponentImpl when it injects
   * NewsActivityFragment. It reads the same newsDetailFragmentModule and AppData as the method of
   * the same name in NewsDetailFragmentSubcomponentImpl, so both paths build the fragment
   * presenter the same way.
   */
  private NewsDetailFragmentPresenter newsDetailFragmentPresenter() {
    return NewsDetailFragmentModule_ProvidesNewsDetailFragmentPresenterFactory.providesNewsDetailFragmentPresenter(newsDetailFragmentModule, provideDataProvider.get());
  }

  /**
   * Wires providers in dependency order: each line passes only providers assigned on earlier
   * lines, because a factory captures the provider reference it is given at creation time. Moving
   * a line above one of its inputs would hand a null provider to that factory, and the failure
   * would surface only at the first get(), far from here.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam,
      final DataModule dataModuleParam, final MainActivityModule mainActivityModuleParam,
      final LoginActivityModule loginActivityModuleParam,
      final LatestFragmentModule latestFragmentModuleParam,
      final DashboardFragmentModule dashboardFragmentModuleParam,
      final HomeFragmentModule homeFragmentModuleParam,
      final CategoryFragmentModule categoryFragmentModuleParam,
      final MoreFragmentModule moreFragmentModuleParam,
      final ForYouFragmentModule forYouFragmentModuleParam,
      final OpinionActivityModule opinionActivityModuleParam,
      final AuthorDetailActivityModule authorDetailActivityModuleParam,
      final NewsDetailActivityModule newsDetailActivityModuleParam,
      final ForgotPasswordActivityModule forgotPasswordActivityModuleParam,
      final NewsDetailFragmentModule newsDetailFragmentModuleParam,
      final CommentActivityModule commentActivityModuleParam,
      final NotificationActivityModule notificationActivityModuleParam,
      final NotificationSettingActivityModule notificationSettingActivityModuleParam,
      final CartoonActivityModule cartoonActivityModuleParam,
      final HoroscopeActivityModule horoscopeActivityModuleParam,
      final ChooseHoroscopeActivityModule chooseHoroscopeActivityModuleParam,
      final ChangePasswordActivityModule changePasswordActivityModuleParam,
      final SearchActivityModule searchActivityModuleParam,
      final TagActivityModule tagActivityModuleParam,
      final CategoryFollowActivityModule categoryFollowActivityModuleParam,
      final NewsReelActivityModule newsReelActivityModuleParam,
      final PollActivityModule pollActivityModuleParam,
      final WebViewActivityModule webViewActivityModuleParam,
      final PayWallWebViewActivityModule payWallWebViewActivityModuleParam) {
    // Wraps AppModule's context method without caching; no other provider depends on this one
    // except the interceptor.
    this.provideContextProvider = AppModule_ProvideContext$app_releaseFactory.create(appModuleParam);
    // DoubleCheck makes the Gson factory run at most once: the first get() builds it, and later
    // calls from any thread return that same instance.
    this.gsonProvider = DoubleCheck.provider(AppModule_Gson$app_releaseFactory.create(appModuleParam));
    // Must come after gsonProvider, which it captures. The cached Prefs is the root of the local
    // side: LocalRepo, RefreshTokenService and ApiInterceptor all depend on it.
    this.providePrefsProvider = DoubleCheck.provider(AppModule_ProvidePrefsFactory.create(appModuleParam, gsonProvider));
    // Left unscoped, so a new LocalRepo would be built for each get(); the cached AppData provider
    // below is its only consumer, which limits it to one build per AppData.
    this.localRepoProvider = LocalRepo_Factory.create(providePrefsProvider);
    // Needs providePrefsProvider already assigned; the resulting service is handed only to the
    // interceptor on the next line.
    this.refreshTokenServiceProvider = RefreshTokenService_Factory.create(providePrefsProvider);
    // Combines the three providers assigned above, which is why this line must follow the context,
    // prefs and refresh-token lines.
    this.apiInterceptorProvider = ApiInterceptor_Factory.create(provideContextProvider, providePrefsProvider, refreshTokenServiceProvider);
    // DataModule turns the interceptor into the one cached OkHttpClient; dataModuleParam is used
    // only here and on the Api line, since the module is not stored in a field.
    this.okHttpClientProvider = DoubleCheck.provider(DataModule_OkHttpClient$app_releaseFactory.create(dataModuleParam, apiInterceptorProvider));
    // Retrofit depends on both the cached client and the cached Gson, so both must already be
    // assigned; the result is cached so every Api call shares one Retrofit.
    this.provideRetrofitProvider = DoubleCheck.provider(AppModule_ProvideRetrofitFactory.create(appModuleParam, okHttpClientProvider, gsonProvider));
    // Api is cached on top of the cached Retrofit, giving one Api object per component.
    this.provideApiProvider = DoubleCheck.provider(DataModule_ProvideApi$app_releaseFactory.create(dataModuleParam, provideRetrofitProvider));
    // RemoteRepo pairs the Api with the same Gson used by Prefs and Retrofit.
    this.provideRemoteRepoProvider = DoubleCheck.provider(AppModule_ProvideRemoteRepoFactory.create(appModuleParam, provideApiProvider, gsonProvider));
    // Last in the chain because it captures both repository providers. The first get() on this
    // provider triggers, in order of need, Prefs and Gson, a LocalRepo, then Api, Retrofit, the
    // HTTP client and the interceptor; the second get() returns the stored AppData and touches
    // none of them.
    this.provideDataProvider = DoubleCheck.provider(AppModule_ProvideDataFactory.create(appModuleParam, localRepoProvider, provideRemoteRepoProvider));
  }

  /**
   * Calls AppModule's context method directly on every call rather than using
   * provideContextProvider; both paths reach the same module method.
   */
  @Override
  public Context context() {
    return AppModule_ProvideContext$app_releaseFactory.provideContext$app_release(appModule);
  }

  /**
   * Returns the component-wide AppData. The first call builds the whole data chain described in
   * initialize; every later call, and every presenter built anywhere in this class, receives that
   * same instance.
   */
  @Override
  public AppData data() {
    return provideDataProvider.get();
  }

  /**
   * Each accessor from here down returns a new subcomponent holding this component as parent.
   * Building one costs only an object allocation, so callers may request a fresh subcomponent per
   * screen without sharing anything but the parent's providers and modules.
   */
  @Override
  public LoginActivitySubcomponent loginActivitySubcomponent() {
    return new LoginActivitySubcomponentImpl(appComponent);
  }

  @Override
  public MainActivitySubComponent mainActivitySubComponent() {
    return new MainActivitySubComponentImpl(appComponent);
  }

  /**
   * Returns a new splash subcomponent linked to this component, like the other accessors.
   */
  @Override
  public SplashActivitySubcomponent splashActivitySubcomponent() {
    return new SplashActivitySubcomponentImpl(appComponent);
  }

  /**
   * Accessor named profileFragmentSubComponent that returns the LatestFragment subcomponent
   * implementation, which reads latestFragmentModule from this component.
   */
  @Override
  public LatestFragmentSubComponent profileFragmentSubComponent() {
    return new LatestFragmentSubComponentImpl(appComponent);
  }

  @Override
  public DashboardFragmentSubComponent dashboardFragmentSubComponent() {
    return new DashboardFragmentSubComponentImpl(appComponent);
  }

  @Override
  public HomeFragmentSubComponent homeFragmentSubComponent() {
    return new HomeFragmentSubComponentImpl(appComponent);
  }

  @Override
  public CategoryFragmentSubComponent categoryFragmentSubcomponent() {
    return new CategoryFragmentSubComponentImpl(appComponent);
  }

  @Override
  public MoreFragmentSubComponent moreFragmentSubComponent() {
    return new MoreFragmentSubComponentImpl(appComponent);
  }

  /**
   * Unlike the other accessors, the returned object also creates its own VideoFragmentModule, so
   * each call yields a subcomponent with a separate module instance rather than one shared through
   * this component.
   */
  @Override
  public VideoFragmentSubComponent videoFragmentSubComponent() {
    return new VideoFragmentSubComponentImpl(appComponent);
  }

  @Override
  public ForYouFragmentSubComponent forYouFragmentSubComponent() {
    return new ForYouFragmentSubComponentImpl(appComponent);
  }

  @Override
  public OpinionActivitySubComponent opinionActivitySubComponent() {
    return new OpinionActivitySubComponentImpl(appComponent);
  }

  @Override
  public AuthorDetailActivitySubcomponent authorActivitySubComponent() {
    return new AuthorDetailActivitySubcomponentImpl(appComponent);
  }

  /**
   * The returned subcomponent serves both the news detail activity and NewsActivityFragment; for
   * the fragment it calls back into this class's newsDetailFragmentPresenter.
   */
  @Override
  public NewsDetailActivitySubcomponent newsDetailActivitySubComponent() {
    return new NewsDetailActivitySubcomponentImpl(appComponent);
  }

  /**
   * Second route for NewsActivityFragment, also serving NewsReelsItemFragment; both routes build
   * the fragment presenter from the same module and AppData.
   */
  @Override
  public NewsDetailFragmentSubcomponent newsDetailFragmentSubComponent() {
    return new NewsDetailFragmentSubcomponentImpl(appComponent);
  }

  @Override
  public ForgotPasswordActivitySubcomponent forgotPasswordActivitySubcomponent() {
    return new ForgotPasswordActivitySubcomponentImpl(appComponent);
  }

  @Override
  public CommentActivitySubcomponent commentActivitySubcomponent() {
    return new CommentActivitySubcomponentImpl(appComponent);
  }

  @Override
  public NotificationActivitySubComponent notificationActivitySubcomponent() {
    return new NotificationActivitySubComponentImpl(appComponent);
  }

  @Override
  public NotificationSettingActivitySubComponent notificationSettingActivitySubcomponent() {
    return new NotificationSettingActivitySubComponentImpl(appComponent);
  }

  @Override
  public CartoonActivitySubComponent cartoonActivitySubcomponent() {
    return new CartoonActivitySubComponentImpl(appComponent);
  }

  @Override
  public HoroscopeActivitySubcomponent horoscopeActivitySubcomponent() {
    return new HoroscopeActivitySubcomponentImpl(appComponent);
  }

  @Override
  public ChooseHoroscopeActivitySubcomponent chooseHoroscopeActivitySubcomponent() {
    return new ChooseHoroscopeActivitySubcomponentImpl(appComponent);
  }

  @Override
  public ChangePasswordActivitySubcomponent changePasswordActivitySubcomponent() {
    return new ChangePasswordActivitySubcomponentImpl(appComponent);
  }

  @Override
  public SearchActivitySubComponent searchActivitySubcomponent() {
    return new SearchActivitySubComponentImpl(appComponent);
  }

  @Override
  public TagActivitySubComponent tagActivitySubcomponent() {
    return new TagActivitySubComponentImpl(appComponent);
  }

  @Override
  public CategoryFollowActivitySubComponent categoryFollowActivitySubcomponent() {
    return new CategoryFollowActivitySubComponentImpl(appComponent);
  }

  /**
   * The interface method is named newsReelsActivitySubcomponent while the returned class is
   * NewsReelActivitySubComponentImpl; it reads newsReelActivityModule from this component.
   */
  @Override
  public NewsReelActivitySubComponent newsReelsActivitySubcomponent() {
    return new NewsReelActivitySubComponentImpl(appComponent);
  }

  @Override
  public PollActivitySubComponent pollActivitySubComponent() {
    return new PollActivitySubComponentImpl(appComponent);
  }

  @Override
  public WebViewActivitySubcomponent webViewActivitySubcomponent() {
    return new WebViewActivitySubcomponentImpl(appComponent);
  }

  @Override
  public PayWallWebViewActivitySubcomponent payWallWebViewActivitySubcomponent() {
    return new PayWallWebViewActivitySubcomponentImpl(appComponent);
  }

  /**
   * Collects module instances before the component exists. Every setter rejects null immediately,
   * only appModule must be set, and build fills any unset module with a fresh no-argument
   * instance.
   */
  public static final class Builder {
    /**
     * The one required module: build throws if it is still null, because the Context, Gson, Prefs,
     * Retrofit, RemoteRepo and AppData providers all come from it.
     */
    private AppModule appModule;

    /**
     * Optional: when left unset build creates a default DataModule, which then supplies the HTTP
     * client and Api providers.
     */
    private DataModule dataModule;

    private MainActivityModule mainActivityModule;

    private LoginActivityModule loginActivityModule;

    private LatestFragmentModule latestFragmentModule;

    private DashboardFragmentModule dashboardFragmentModule;

    private HomeFragmentModule homeFragmentModule;

    private CategoryFragmentModule categoryFragmentModule;

    private MoreFragmentModule moreFragmentModule;

    private ForYouFragmentModule forYouFragmentModule;

    private OpinionActivityModule opinionActivityModule;

    private AuthorDetailActivityModule authorDetailActivityModule;

    private NewsDetailActivityModule newsDetailActivityModule;

    private ForgotPasswordActivityModule forgotPasswordActivityModule;

    private NewsDetailFragmentModule newsDetailFragmentModule;

    private CommentActivityModule commentActivityModule;

    private NotificationActivityModule notificationActivityModule;

    private NotificationSettingActivityModule notificationSettingActivityModule;

    private CartoonActivityModule cartoonActivityModule;

    private HoroscopeActivityModule horoscopeActivityModule;

    private ChooseHoroscopeActivityModule chooseHoroscopeActivityModule;

    private ChangePasswordActivityModule changePasswordActivityModule;

    private SearchActivityModule searchActivityModule;

    private TagActivityModule tagActivityModule;

    private CategoryFollowActivityModule categoryFollowActivityModule;

    private NewsReelActivityModule newsReelActivityModule;

    private PollActivityModule pollActivityModule;

    private WebViewActivityModule webViewActivityModule;

    private PayWallWebViewActivityModule payWallWebViewActivityModule;

    /**
     * Private so that builder() is the only way to obtain one.
     */
    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null argument, so a missing
     * AppModule shows up at this call rather than later in build.
     */
    public Builder appModule(AppModule appModuleParam) {
      this.appModule = Preconditions.checkNotNull(appModuleParam);
      return this;
    }

    /**
     * Rejects null like every setter here; calling it again replaces the earlier module, since
     * only the last value is kept.
     */
    public Builder dataModule(DataModule dataModuleParam) {
      this.dataModule = Preconditions.checkNotNull(dataModuleParam);
      return this;
    }

    /**
     * Each screen module setter below follows the same pattern: store a non-null module and return
     * this so calls can be chained; skipping a setter is allowed because build supplies a default.
     */
    public Builder mainActivityModule(MainActivityModule mainActivityModuleParam) {
      this.mainActivityModule = Preconditions.checkNotNull(mainActivityModuleParam);
      return this;
    }

    public Builder loginActivityModule(LoginActivityModule loginActivityModuleParam) {
      this.loginActivityModule = Preconditions.checkNotNull(loginActivityModuleParam);
      return this;
    }

    public Builder latestFragmentModule(LatestFragmentModule latestFragmentModuleParam) {
      this.latestFragmentModule = Preconditions.checkNotNull(latestFragmentModuleParam);
      return this;
    }

    public Builder dashboardFragmentModule(DashboardFragmentModule dashboardFragmentModuleParam) {
      this.dashboardFragmentModule = Preconditions.checkNotNull(dashboardFragmentModuleParam);
      return this;
    }

    public Builder homeFragmentModule(HomeFragmentModule homeFragmentModuleParam) {
      this.homeFragmentModule = Preconditions.checkNotNull(homeFragmentModuleParam);
      return this;
    }

    public Builder categoryFragmentModule(CategoryFragmentModule categoryFragmentModuleParam) {
      this.categoryFragmentModule = Preconditions.checkNotNull(categoryFragmentModuleParam);
      return this;
    }

    public Builder moreFragmentModule(MoreFragmentModule moreFragmentModuleParam) {
      this.moreFragmentModule = Preconditions.checkNotNull(moreFragmentModuleParam);
      return this;
    }

    public Builder forYouFragmentModule(ForYouFragmentModule forYouFragmentModuleParam) {
      this.forYouFragmentModule = Preconditions.checkNotNull(forYouFragmentModuleParam);
      return this;
    }

    public Builder opinionActivityModule(OpinionActivityModule opinionActivityModuleParam) {
      this.opinionActivityModule = Preconditions.checkNotNull(opinionActivityModuleParam);
      return this;
    }

    /**
     * Setting this module matters beyond its own screen's nested class, because the root-level
     * authorDetailActivityPresenter method reads the stored field directly.
     */
    public Builder authorDetailActivityModule(
        AuthorDetailActivityModule authorDetailActivityModuleParam) {
      this.authorDetailActivityModule = Preconditions.checkNotNull(authorDetailActivityModuleParam);
      return this;
    }

    public Builder newsDetailActivityModule(
        NewsDetailActivityModule newsDetailActivityModuleParam) {
      this.newsDetailActivityModule = Preconditions.checkNotNull(newsDetailActivityModuleParam);
      return this;
    }

    public Builder forgotPasswordActivityModule(
        ForgotPasswordActivityModule forgotPasswordActivityModuleParam) {
      this.forgotPasswordActivityModule = Preconditions.checkNotNull(forgotPasswordActivityModuleParam);
      return this;
    }

    /**
     * The module given here is used by both NewsDetailActivitySubcomponentImpl, through the root
     * method, and NewsDetailFragmentSubcomponentImpl.
     */
    public Builder newsDetailFragmentModule(
        NewsDetailFragmentModule newsDetailFragmentModuleParam) {
      this.newsDetailFragmentModule = Preconditions.checkNotNull(newsDetailFragmentModuleParam);
      return this;
    }

    public Builder commentActivityModule(CommentActivityModule commentActivityModuleParam) {
      this.commentActivityModule = Preconditions.checkNotNull(commentActivityModuleParam);
      return this;
    }

    public Builder notificationActivityModule(
        NotificationActivityModule notificationActivityModuleParam) {
      this.notificationActivityModule = Preconditions.checkNotNull(notificationActivityModuleParam);
      return this;
    }

    public Builder notificationSettingActivityModule(
        NotificationSettingActivityModule notificationSettingActivityModuleParam) {
      this.notificationSettingActivityModule = Preconditions.checkNotNull(notificationSettingActivityModuleParam);
      return this;
    }

    public Builder cartoonActivityModule(CartoonActivityModule cartoonActivityModuleParam) {
      this.cartoonActivityModule = Preconditions.checkNotNull(cartoonActivityModuleParam);
      return this;
    }

    public Builder horoscopeActivityModule(
        HoroscopeActivityModule horoscopeActivityModuleParam) {
      this.horoscopeActivityModule = Preconditions.checkNotNull(horoscopeActivityModuleParam);
      return this;
    }

    public Builder chooseHoroscopeActivityModule(
        ChooseHoroscopeActivityModule chooseHoroscopeActivityModuleParam) {
      this.chooseHoroscopeActivityModule = Preconditions.checkNotNull(chooseHoroscopeActivityModuleParam);
      return this;
    }

    public Builder changePasswordActivityModule(
        ChangePasswordActivityModule changePasswordActivityModuleParam) {
      this.changePasswordActivityModule = Preconditions.checkNotNull(changePasswordActivityModuleParam);
      return this;
    }

    public Builder searchActivityModule(SearchActivityModule searchActivityModuleParam) {
      this.searchActivityModule = Preconditions.checkNotNull(searchActivityModuleParam);
      return this;
    }

    public Builder tagActivityModule(TagActivityModule tagActivityModuleParam) {
      this.tagActivityModule = Preconditions.checkNotNull(tagActivityModuleParam);
      return this;
    }

    public Builder categoryFollowActivityModule(
        CategoryFollowActivityModule categoryFollowActivityModuleParam) {
      this.categoryFollowActivityModule = Preconditions.checkNotNull(categoryFollowActivityModuleParam);
      return this;
    }

    public Builder newsReelActivityModule(NewsReelActivityModule newsReelActivityModuleParam) {
      this.newsReelActivityModule = Preconditions.checkNotNull(newsReelActivityModuleParam);
      return this;
    }

    public Builder pollActivityModule(PollActivityModule pollActivityModuleParam) {
      this.pollActivityModule = Preconditions.checkNotNull(pollActivityModuleParam);
      return this;
    }

    public Builder webViewActivityModule(WebViewActivityModule webViewActivityModuleParam) {
      this.webViewActivityModule = Preconditions.checkNotNull(webViewActivityModuleParam);
      return this;
    }

    public Builder payWallWebViewActivityModule(
        PayWallWebViewActivityModule payWallWebViewActivityModuleParam) {
      this.payWallWebViewActivityModule = Preconditions.checkNotNull(payWallWebViewActivityModuleParam);
      return this;
    }

    /**
     * Validates and defaults, then constructs. Example: a builder given only appModule creates all
     * 28 other modules here with their no-argument constructors. Defaults are written back into
     * the builder fields, so calling build twice on one builder produces two components that share
     * the same module instances but each have their own cached providers.
     */
    public AppComponent build() {
      // Throws IllegalStateException naming AppModule when no AppModule was set; this is the only
      // mandatory input.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // Each null check from here on supplies a default module when its setter was not called; a
      // module passed to a setter is kept as given.
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (mainActivityModule == null) {
        this.mainActivityModule = new MainActivityModule();
      }
      if (loginActivityModule == null) {
        this.loginActivityModule = new LoginActivityModule();
      }
      if (latestFragmentModule == null) {
        this.latestFragmentModule = new LatestFragmentModule();
      }
      if (dashboardFragmentModule == null) {
        this.dashboardFragmentModule = new DashboardFragmentModule();
      }
      if (homeFragmentModule == null) {
        this.homeFragmentModule = new HomeFragmentModule();
      }
      if (categoryFragmentModule == null) {
        this.categoryFragmentModule = new CategoryFragmentModule();
      }
      if (moreFragmentModule == null) {
        this.moreFragmentModule = new MoreFragmentModule();
      }
      if (forYouFragmentModule == null) {
        this.forYouFragmentModule = new ForYouFragmentModule();
      }
      if (opinionActivityModule == null) {
        this.opinionActivityModule = new OpinionActivityModule();
      }
      if (authorDetailActivityModule == null) {
        this.authorDetailActivityModule = new AuthorDetailActivityModule();
      }
      if (newsDetailActivityModule == null) {
        this.newsDetailActivityModule = new NewsDetailActivityModule();
      }
      if (forgotPasswordActivityModule == null) {
        this.forgotPasswordActivityModule = new ForgotPasswordActivityModule();
      }
      if (newsDetailFragmentModule == null) {
        this.newsDetailFragmentModule = new NewsDetailFragmentModule();
      }
      if (commentActivityModule == null) {
        this.commentActivityModule = new CommentActivityModule();
      }
      if (notificationActivityModule == null) {
        this.notificationActivityModule = new NotificationActivityModule();
      }
      if (notificationSettingActivityModule == null) {
        this.notificationSettingActivityModule = new NotificationSettingActivityModule();
      }
      if (cartoonActivityModule == null) {
        this.cartoonActivityModule = new CartoonActivityModule();
      }
      if (horoscopeActivityModule == null) {
        this.horoscopeActivityModule = new HoroscopeActivityModule();
      }
      if (chooseHoroscopeActivityModule == null) {
        this.chooseHoroscopeActivityModule = new ChooseHoroscopeActivityModule();
      }
      if (changePasswordActivityModule == null) {
        this.changePasswordActivityModule = new ChangePasswordActivityModule();
      }
      if (searchActivityModule == null) {
        this.searchActivityModule = new SearchActivityModule();
      }
      if (tagActivityModule == null) {
        this.tagActivityModule = new TagActivityModule();
      }
      if (categoryFollowActivityModule == null) {
        this.categoryFollowActivityModule = new CategoryFollowActivityModule();
      }
      if (newsReelActivityModule == null) {
        this.newsReelActivityModule = new NewsReelActivityModule();
      }
      if (pollActivityModule == null) {
        this.pollActivityModule = new PollActivityModule();
      }
      if (webViewActivityModule == null) {
        this.webViewActivityModule = new WebViewActivityModule();
      }
      if (payWallWebViewActivityModule == null) {
        this.payWallWebViewActivityModule = new PayWallWebViewActivityModule();
      }
      // Arguments follow the constructor's parameter order, which lists
      // forgotPasswordActivityModule before newsDetailFragmentModule, unlike the field order
      // above.
      return new DaggerAppComponent(appModule, dataModule, mainActivityModule, loginActivityModule, latestFragmentModule, dashboardFragmentModule, homeFragmentModule, categoryFragmentModule, moreFragmentModule, forYouFragmentModule, opinionActivityModule, authorDetailActivityModule, newsDetailActivityModule, forgotPasswordActivityModule, newsDetailFragmentModule, commentActivityModule, notificationActivityModule, notificationSettingActivityModule, cartoonActivityModule, horoscopeActivityModule, chooseHoroscopeActivityModule, changePasswordActivityModule, searchActivityModule, tagActivityModule, categoryFollowActivityModule, newsReelActivityModule, pollActivityModule, webViewActivityModule, payWallWebViewActivityModule);
    }
  }

  /**
   * Serves LoginActivity and SignUpActivity through two interface methods; it reads
   * loginActivityModule and the shared AppData provider from the parent.
   */
  private static final class LoginActivitySubcomponentImpl implements LoginActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl = this;

    /**
     * Stores only the parent reference; all modules and providers are read through it.
     */
    private LoginActivitySubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    private LoginActivityPresenter loginActivityPresenter() {
      return LoginActivityModule_ProvidesLoginActivityPresenterFactory.providesLoginActivityPresenter(appComponent.loginActivityModule, appComponent.provideDataProvider.get());
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    @Override
    public void injectSignUp(SignUpActivity activity) {
      injectSignUpActivity(activity);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      return instance;
    }

    private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
      return instance;
    }
  }

  /**
   * Serves MainActivity, reading mainActivityModule and the shared AppData through the parent.
   */
  private static final class MainActivitySubComponentImpl implements MainActivitySubComponent {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubComponentImpl mainActivitySubComponentImpl = this;

    private MainActivitySubComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    private MainActivityPresenter mainActivityPresenter() {
      return MainActivityModule_ProvidesMainActivityPresenterFactory.providesMainActivityPresenter(appComponent.mainActivityModule, appComponent.provideDataProvider.get());
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      return instance;
    }
  }

  /**
   * Splash subcomponent; it holds only the parent reference.
   */
  private static final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final SplashActivitySubcomponentImpl splashActivitySubcomponentImpl = this;

    private SplashActivitySubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(StartingActivity activity) {
    }
  }

  /**
   * Serves LatestFragment. Each injection asks for a presenter once and hands it over through
   * LatestFragment_MembersInjector.
   */
  private static final class LatestFragmentSubComponentImpl implements LatestFragmentSubComponent {
    private final DaggerAppComponent appComponent;

    private final LatestFragmentSubComponentImpl latestFragmentSubComponentImpl = this;

    private LatestFragmentSubComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Not cached: each call goes back to the module method with the parent's AppData, so two
     * fragments injected through this subcomponent each trigger their own call.
     */
    private LatestFragmentPresenter latestFragmentPresenter() {
      return LatestFragmentModule_ProvidesLatestFragmentPresenterFactory.providesLatestFragmentPresenter(appComponent.latestFragmentModule, appComponent.provideDataProvider.get());
    }

    @Override
    public void inject(LatestFragment fragment) {
      injectLatestFragment(fragment);
    }

    /**
     * Sets the fragment's presenter, then returns the same fragment instance it was given.
     */
    private LatestFragment injectLatestFragment(LatestFragment instance) {
      LatestFragment_MembersInjector.injectPresenter(instance, latestFragmentPresenter());
      return instance;
    }
  }

  /**
   * Serves DashboardFragment, using the parent's dashboardFragmentModule and the shared AppData.
   */
  private static final class DashboardFragmentSubComponentImpl implements DashboardFragmentSubComponent {
    private final DaggerAppComponent appComponent;

    private final DashboardFragmentSubComponentImpl dashboardFragmentSubComponentImpl = this;

    private DashboardFragmentSubComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Builds a presenter on demand; the only cached input is the AppData from the parent.
     */
    private DashboardFragmentPresenter dashboardFragmentPresenter() {
      return DashboardFragmentModule_ProvidesDashboardFragmentPresenterFactory.providesDashboardFragmentPresenter(appComponent.dashboardFragmentModule, appComponent.provideDataProvider.get());
    }

    @Override
    public void inject(DashboardFragment fragment) {
      injectDashboardFragment(fragment);
    }

    /**
     * Assigns a fresh presenter result to the fragment through its members injector and returns
     * the fragment.
     */
    private DashboardFragment injectDashboardFragment(DashboardFragment instance) {
      DashboardFragment_MembersInjector.injectPresenter(instance, dashboardFragmentPresenter());
      return instance;
    }
  }

  /**
   * Serves HomeFragment, reading homeFragmentModule through the parent.
   */
  private static final class HomeFragmentSubComponentImpl implements HomeFragmentSubComponent {
    private final DaggerAppComponent appComponent;

    private final HomeFragmentSubComponentImpl homeFragmentSubComponentImpl = this;

    private HomeFragmentSubComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    private HomeFragmentPresenter homeFragmentPresenter() {
      return HomeFragmentModule_ProvideHomeFragmentPresenterFactory.provideHomeFragmentPresenter(appComponent.homeFragmentModule, appComponent.provideDataProvider.get());
    }

    @Override
    public void inject(HomeFragment fragment) {
      injectHomeFragment(fragment);
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
      return instance;
    }
  }

  /**
   * One subcomponent for two screen types: CategoryFragment and CategoryActivity both receive
   * presenters from the same module method.
   */
  private static final class CategoryFragmentSubComponentImpl implements CategoryFragmentSubComponent {
    private final DaggerAppComponent appComponent;

    private final CategoryFragmentSubComponentImpl categoryFragmentSubComponentImpl = this;

    private CategoryFragmentSubComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Called once per injection, so injecting the activity and then a fragment performs two module
     * calls, both with the same AppData.
     */
    private CategoryFragmentPresenter categoryFragmentPresenter() {
      return CategoryFragmentModule_ProvidesCategoryFragmentPresenterFactory.providesCategoryFragmentPresenter(appComponent.categoryFragmentModule, appComponent.provideDataProvider.get());
    }

    @Override
    public void inject(CategoryFragment fragment) {
      injectCategoryFragment(fragment);
    }

    @Override
    public void injectActivity(CategoryActivity activity) {
      injectCategoryActivity(activity);
    }

    /**
     * Fragment path: sets the presenter built by categoryFragmentPresenter and returns the
     * fragment.
     */
    private CategoryFragment injectCategoryFragment(CategoryFragment instance) {
      CategoryFragment_MembersInjector.injectPresenter(instance, categoryFragmentPresenter());
      return instance;
    }

    /**
     * Activity path: the activity also receives a CategoryFragmentPresenter, because it uses the
     * same module method as the fragment.
     */
    private CategoryActivity injectCategoryActivity(CategoryActivity instance) {
      CategoryActivity_MembersInjector.injectPresenter(instance, categoryFragmentPresenter());
      return instance;
    }
  }

  /**
   * Serves MoreActivity and MoreFragment from the single moreFragmentModule held by the parent.
   */
  private static final class MoreFragmentSubComponentImpl implements MoreFragmentSubComponent {
    private final DaggerAppComponent appComponent;

    private final MoreFragmentSubComponentImpl moreFragmentSubComponentImpl = this;

    private MoreFragmentSubComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Each call yields a fresh module-method result; the activity and the fragment do not share a
     * presenter reference through this class.
     */
    private MoreFragmentPresenter moreFragmentPresenter() {
      return MoreFragmentModule_ProvidesMoreFragmentPresenterFactory.providesMoreFragmentPresenter(appComponent.moreFragmentModule, appComponent.provideDataProvider.get());
    }

    @Override
    public void injectActivity(MoreActivity activity) {
      injectMoreActivity(activity);
    }

    /**
     * Sets the presenter on MoreActivity through its members injector and returns the activity.
     */
    private MoreActivity injectMoreActivity(MoreActivity instance) {
      MoreActivity_MembersInjector.injectPresenter(instance, moreFragmentPresenter());
      return instance;
    }

    /**
     * Injects inline instead of through a separate helper; the effect matches the other paths: one
     * presenter call, then assignment to the fragment.
     */
    @Override
    public void inject(MoreFragment fragment) {
      MoreFragment_MembersInjector.injectPresenter(fragment, moreFragmentPresenter());
    }
  }

  /**
   * The one subcomponent that owns a module: every instance creates its own VideoFragmentModule
   * instead of reading one from the parent, so module instances are not shared between video
   * subcomponents.
   */
  private static final class VideoFragmentSubComponentImpl implements VideoFragmentSubComponent {
    private final DaggerAppComponent appComponent;

    private final VideoFragmentSubComponentImpl videoFragmentSubComponentImpl = this;

    /**
     * Created in the constructor and used for every presenter this subcomponent builds.
     */
    private final VideoFragmentModule videoFragmentModule;

    private VideoFragmentSubComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
      // A new module per subcomponent; a module passed to the root Builder does not reach this
      // path.
      this.videoFragmentModule = new VideoFragmentModule();
    }

    /**
     * Combines this subcomponent's own module with the parent's shared AppData.
     */
    private VideoFragmentPresenter videoFragmentPresenter() {
      return VideoFragmentModule_ProvidesVideoFragmentPresenterFactory.providesVideoFragmentPresenter(videoFragmentModule, appComponent.provideDataProvider.get());
    }

    @Override
    public void inject(VideoFragment fragment) {
      injectVideoFragment(fragment);
    }

    @Override
    public void injectActivity(VideoActivity activity) {
      injectVideoActivity(activity);
    }

    /**
     * Fragment path: sets a freshly requested presenter and returns the fragment.
     */
    private VideoFragment injectVideoFragment(VideoFragment instance) {
      VideoFragment_MembersInjector.injectPresenter(instance, videoFragmentPresenter());
      return instance;
    }

    /**
     * Activity path: VideoActivity receives the same kind of presenter as VideoFragment, from the
     * same module.
     */
    private VideoActivity injectVideoActivity(VideoActivity instance) {
      VideoActivity_MembersInjector.injectPresenter(instance, videoFragmentPresenter());
      return instance;
    }
  }

  /**
   * Serves ForYouFragment and its Feed, Saved and History child fragments; all four receive a
   * ForYouFragmentPresenter from the same module.
   */
  private static final class ForYouFragmentSubComponentImpl implements ForYouFragmentSubComponent {
    private final DaggerAppComponent appComponent;

    private final ForYouFragmentSubComponentImpl forYouFragmentSubComponentImpl = this;

    private ForYouFragmentSubComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Called once for each injection. Example: injecting FeedFragment and then SavedFragment makes
     * two separate module calls, each given the same AppData, and this class does not reuse the
     * first result for the second fragment.
     */
    private ForYouFragmentPresenter forYouFragmentPresenter() {
      return ForYouFragmentModule_ProvidesForYouFragmentPresenterFactory.providesForYouFragmentPresenter(appComponent.forYouFragmentModule, appComponent.provideDataProvider.get());
    }

    @Override
    public void inject(ForYouFragment fragment) {
      injectForYouFragment(fragment);
    }

    @Override
    public void injectFeed(FeedFragment fragment) {
      injectFeedFragment(fragment);
    }

    @Override
    public void injectSaved(SavedFragment fragment) {
      injectSavedFragment(fragment);
    }

    @Override
    public void injectHistory(HistoryFragment fragment) {
      injectHistoryFragment(fragment);
    }

    /**
     * Parent fragment path: presenter assigned through ForYouFragment_MembersInjector.
     */
    private ForYouFragment injectForYouFragment(ForYouFragment instance) {
      ForYouFragment_MembersInjector.injectPresenter(instance, forYouFragmentPresenter());
      return instance;
    }

    /**
     * Feed tab: gets its own presenter call, not the parent fragment's instance.
     */
    private FeedFragment injectFeedFragment(FeedFragment instance) {
      FeedFragment_MembersInjector.injectPresenter(instance, forYouFragmentPresenter());
      return instance;
    }

    /**
     * Saved tab: same presenter type and module as the other tabs, built anew for this injection.
     */
    private SavedFragment injectSavedFragment(SavedFragment instance) {
      SavedFragment_MembersInjector.injectPresenter(instance, forYouFragmentPresenter());
      return instance;
    }

    /**
     * History tab: presenter built on demand, like the other tabs, with the shared AppData.
     */
    private HistoryFragment injectHistoryFragment(HistoryFragment instance) {
      HistoryFragment_MembersInjector.injectPresenter(instance, forYouFragmentPresenter());
      return instance;
    }
  }

  /**
   * Serves the opinion section: two content fragments, the writer fragment and activity, and the
   * followed-author activity all take OpinionActivityPresenter from one module.
   */
  private static final class OpinionActivitySubComponentImpl implements OpinionActivitySubComponent {
    private final DaggerAppComponent appComponent;

    private final OpinionActivitySubComponentImpl opinionActivitySubComponentImpl = this;

    private OpinionActivitySubComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Each call reaches the module method again with the parent's AppData; the five inject paths
     * below each trigger one call.
     */
    private OpinionActivityPresenter opinionActivityPresenter() {
      return OpinionActivityModule_ProvidesOpinionActivityPresenterFactory.providesOpinionActivityPresenter(appComponent.opinionActivityModule, appComponent.provideDataProvider.get());
    }

    @Override
    public void injectOped(OpedFragment fragment) {
      injectOpedFragment(fragment);
    }

    @Override
    public void injectBibidha(BibidhaFragment fragment) {
      injectBibidhaFragment(fragment);
    }

    @Override
    public void injectWriter(WriterFragment fragment) {
      injectWriterFragment(fragment);
    }

    /**
     * Interface method injectWriterActivity delegates to a helper named injectWriterActivity2,
     * keeping the two names apart within this class.
     */
    @Override
    public void injectWriterActivity(WriterActivity activity) {
      injectWriterActivity2(activity);
    }

    @Override
    public void injectAuthor(FollowedAuthorActivity activity) {
      injectFollowedAuthorActivity(activity);
    }

    @Override
    public void inject(OpinionActivity activity) {
    }

    /**
     * Sets the presenter on OpedFragment and returns it.
     */
    private OpedFragment injectOpedFragment(OpedFragment instance) {
      OpedFragment_MembersInjector.injectPresenter(instance, opinionActivityPresenter());
      return instance;
    }

    /**
     * Sets the presenter on BibidhaFragment; same presenter type as its sibling fragments.
     */
    private BibidhaFragment injectBibidhaFragment(BibidhaFragment instance) {
      BibidhaFragment_MembersInjector.injectPresenter(instance, opinionActivityPresenter());
      return instance;
    }

    /**
     * WriterFragment receives a fresh OpinionActivityPresenter from the module.
     */
    private WriterFragment injectWriterFragment(WriterFragment instance) {
      WriterFragment_MembersInjector.injectPresenter(instance, opinionActivityPresenter());
      return instance;
    }

    /**
     * WriterActivity uses the same presenter type as WriterFragment, built by a separate module
     * call.
     */
    private WriterActivity injectWriterActivity2(WriterActivity instance) {
      WriterActivity_MembersInjector.injectPresenter(instance, opinionActivityPresenter());
      return instance;
    }

    /**
     * FollowedAuthorActivity also takes OpinionActivityPresenter, so it shares the opinion
     * module's configuration.
     */
    private FollowedAuthorActivity injectFollowedAuthorActivity(FollowedAuthorActivity instance) {
      FollowedAuthorActivity_MembersInjector.injectPresenter(instance, opinionActivityPresenter());
      return instance;
    }
  }

  /**
   * Has no presenter method of its own: it relies on the root's authorDetailActivityPresenter,
   * which reads the root-held module.
   */
  private static final class AuthorDetailActivitySubcomponentImpl implements AuthorDetailActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final AuthorDetailActivitySubcomponentImpl authorDetailActivitySubcomponentImpl = this;

    private AuthorDetailActivitySubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(AuthorDetailActivity activity) {
      injectAuthorDetailActivity(activity);
    }

    /**
     * Calls back into the parent for a new presenter, then sets it on the activity and returns the
     * activity.
     */
    private AuthorDetailActivity injectAuthorDetailActivity(AuthorDetailActivity instance) {
      AuthorDetailActivity_MembersInjector.injectPresenter(instance, appComponent.authorDetailActivityPresenter());
      return instance;
    }
  }

  /**
   * Serves NewDetailsActivity and NewsActivityFragment with two different presenter types: the
   * activity gets a NewsDetailPresenter from the activity module, the fragment a
   * NewsDetailFragmentPresenter from the root.
   */
  private static final class NewsDetailActivitySubcomponentImpl implements NewsDetailActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final NewsDetailActivitySubcomponentImpl newsDetailActivitySubcomponentImpl = this;

    private NewsDetailActivitySubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Activity presenter built from newsDetailActivityModule and the shared AppData on each call.
     */
    private NewsDetailPresenter newsDetailPresenter() {
      return NewsDetailActivityModule_ProvidesNewsDetailPresenterFactory.providesNewsDetailPresenter(appComponent.newsDetailActivityModule, appComponent.provideDataProvider.get());
    }

    @Override
    public void inject(NewDetailsActivity activity) {
      injectNewDetailsActivity(activity);
    }

    @Override
    public void injectFragment(NewsActivityFragment fragment) {
      injectNewsActivityFragment(fragment);
    }

    /**
     * Activity path: assigns a NewsDetailPresenter through the activity's members injector.
     */
    private NewDetailsActivity injectNewDetailsActivity(NewDetailsActivity instance) {
      NewDetailsActivity_MembersInjector.injectPresenter(instance, newsDetailPresenter());
      return instance;
    }

    /**
     * Fragment path: uses the root's newsDetailFragmentPresenter, not a method of this class, so
     * the fragment module is the one stored on the parent.
     */
    private NewsActivityFragment injectNewsActivityFragment(NewsActivityFragment instance) {
      NewsActivityFragment_MembersInjector.injectPresenter(instance, appComponent.newsDetailFragmentPresenter());
      return instance;
    }
  }

  /**
   * Serves NewsActivityFragment and NewsReelsItemFragment, both with NewsDetailFragmentPresenter
   * from the fragment module.
   */
  private static final class NewsDetailFragmentSubcomponentImpl implements NewsDetailFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final NewsDetailFragmentSubcomponentImpl newsDetailFragmentSubcomponentImpl = this;

    private NewsDetailFragmentSubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Identical in effect to the root method of the same name: same module field, same AppData, a
     * new module call each time.
     */
    private NewsDetailFragmentPresenter newsDetailFragmentPresenter() {
      return NewsDetailFragmentModule_ProvidesNewsDetailFragmentPresenterFactory.providesNewsDetailFragmentPresenter(appComponent.newsDetailFragmentModule, appComponent.provideDataProvider.get());
    }

    @Override
    public void injectFragment(NewsActivityFragment fragment) {
      injectNewsActivityFragment(fragment);
    }

    @Override
    public void injectReelFragment(NewsReelsItemFragment fragment) {
      injectNewsReelsItemFragment(fragment);
    }

    /**
     * Assigns a fragment presenter to NewsActivityFragment; reaching this fragment through the
     * activity subcomponent gives the same kind of presenter.
     */
    private NewsActivityFragment injectNewsActivityFragment(NewsActivityFragment instance) {
      NewsActivityFragment_MembersInjector.injectPresenter(instance, newsDetailFragmentPresenter());
      return instance;
    }

    /**
     * Reels item fragments reuse the news-detail fragment presenter type, each injection making
     * its own module call.
     */
    private NewsReelsItemFragment injectNewsReelsItemFragment(NewsReelsItemFragment instance) {
      NewsReelsItemFragment_MembersInjector.injectPresenter(instance, newsDetailFragmentPresenter());
      return instance;
    }
  }

  /**
   * Serves ForgotPasswordActivity, reading forgotPasswordActivityModule through the parent.
   */
  private static final class ForgotPasswordActivitySubcomponentImpl implements ForgotPasswordActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final ForgotPasswordActivitySubcomponentImpl forgotPasswordActivitySubcomponentImpl = this;

    private ForgotPasswordActivitySubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    private ForgotPasswordActivityPresenter forgotPasswordActivityPresenter() {
      return ForgotPasswordActivityModule_ProvidesForgotPasswordActivityPresenterFactory.providesForgotPasswordActivityPresenter(appComponent.forgotPasswordActivityModule, appComponent.provideDataProvider.get());
    }

    @Override
    public void inject(ForgotPasswordActivity activity) {
      injectForgotPasswordActivity(activity);
    }

    private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
      return instance;
    }
  }

  /**
   * Serves CommentActivity: one module call per injection, with the shared AppData.
   */
  private static final class CommentActivitySubcomponentImpl implements CommentActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final CommentActivitySubcomponentImpl commentActivitySubcomponentImpl = this;

    private CommentActivitySubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Builds the comment presenter from the parent-held module and AppData; nothing is cached in
     * this class.
     */
    private CommentActivityPresenter commentActivityPresenter() {
      return CommentActivityModule_ProvidesCommentActivityPresenterFactory.providesCommentActivityPresenter(appComponent.commentActivityModule, appComponent.provideDataProvider.get());
    }

    @Override
    public void inject(CommentActivity activity) {
      injectCommentActivity(activity);
    }

    /**
     * Assigns the presenter through CommentActivity_MembersInjector and returns the activity.
     */
    private CommentActivity injectCommentActivity(CommentActivity instance) {
      CommentActivity_MembersInjector.injectPresenter(instance, commentActivityPresenter());
      return instance;
    }
  }

  /**
   * Serves NotificationActivity using notificationActivityModule from the parent.
   */
  private static final class NotificationActivitySubComponentImpl implements NotificationActivitySubComponent {
    private final DaggerAppComponent appComponent;

    private final NotificationActivitySubComponentImpl notificationActivitySubComponentImpl = this;

    private NotificationActivitySubComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Each call passes the same AppData; the presenter itself is requested anew each time.
     */
    private NotificationActivityPresenter notificationActivityPresenter() {
      return NotificationActivityModule_ProvidesNotificationActivityPresenterFactory.providesNotificationActivityPresenter(appComponent.notificationActivityModule, appComponent.provideDataProvider.get());
    }

    @Override
    public void inject(NotificationActivity activity) {
      injectNotificationActivity(activity);
    }

    /**
     * Sets the notification presenter on the activity and returns it.
     */
    private NotificationActivity injectNotificationActivity(NotificationActivity instance) {
      NotificationActivity_MembersInjector.injectPresenter(instance, notificationActivityPresenter());
      return instance;
    }
  }

  /**
   * Serves the notification settings screen, kept separate from NotificationActivity's
   * subcomponent and module.
   */
  private static final class NotificationSettingActivitySubComponentImpl implements NotificationSettingActivitySubComponent {
    private final DaggerAppComponent appComponent;

    private final NotificationSettingActivitySubComponentImpl notificationSettingActivitySubComponentImpl = this;

    private NotificationSettingActivitySubComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Built from notificationSettingActivityModule, not from the notification list module.
     */
    private NotificationSettingActivityPresenter notificationSettingActivityPresenter() {
      return NotificationSettingActivityModule_ProvidesNotificationSettingActivityPresenterFactory.providesNotificationSettingActivityPresenter(appComponent.notificationSettingActivityModule, appComponent.provideDataProvider.get());
    }

    @Override
    public void inject(NotificationSettingActivity activity) {
      injectNotificationSettingActivity(activity);
    }

    /**
     * Assigns the settings presenter and returns the same activity instance.
     */
    private NotificationSettingActivity injectNotificationSettingActivity(
        NotificationSettingActivity instance) {
      NotificationSettingActivity_MembersInjector.injectPresenter(instance, notificationSettingActivityPresenter());
      return instance;
    }
  }

  /**
   * Serves CartoonActivity through cartoonActivityModule.
   */
  private static final class CartoonActivitySubComponentImpl implements CartoonActivitySubComponent {
    private final DaggerAppComponent appComponent;

    private final CartoonActivitySubComponentImpl cartoonActivitySubComponentImpl = this;

    private CartoonActivitySubComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Presenter requested per injection with the shared AppData.
     */
    private CartoonActivityPresenter cartoonActivityPresenter() {
      return CartoonActivityModule_ProvidesCartoonActivityPresenterFactory.providesCartoonActivityPresenter(appComponent.cartoonActivityModule, appComponent.provideDataProvider.get());
    }

    @Override
    public void inject(CartoonActivity activity) {
      injectCartoonActivity(activity);
    }

    /**
     * Sets the cartoon presenter through the members injector and returns the activity.
     */
    private CartoonActivity injectCartoonActivity(CartoonActivity instance) {
      CartoonActivity_MembersInjector.injectPresenter(instance, cartoonActivityPresenter());
      return instance;
    }
  }

  /**
   * Serves HoroscopeActivity; the sign-choosing screen has its own separate subcomponent below.
   */
  private static final class HoroscopeActivitySubcomponentImpl implements HoroscopeActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final HoroscopeActivitySubcomponentImpl horoscopeActivitySubcomponentImpl = this;

    private HoroscopeActivitySubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Built from horoscopeActivityModule with the shared AppData on every call.
     */
    private HoroscopeActivityPresenter horoscopeActivityPresenter() {
      return HoroscopeActivityModule_ProvidesHoroscopeActivityPresenterFactory.providesHoroscopeActivityPresenter(appComponent.horoscopeActivityModule, appComponent.provideDataProvider.get());
    }

    @Override
    public void inject(HoroscopeActivity activity) {
      injectHoroscopeActivity(activity);
    }

    /**
     * Assigns the horoscope presenter and returns the activity.
     */
    private HoroscopeActivity injectHoroscopeActivity(HoroscopeActivity instance) {
      HoroscopeActivity_MembersInjector.injectPresenter(instance, horoscopeActivityPresenter());
      return instance;
    }
  }

  /**
   * Serves ChooseHoroscopeActivity with its own module and presenter type.
   */
  private static final class ChooseHoroscopeActivitySubcomponentImpl implements ChooseHoroscopeActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final ChooseHoroscopeActivitySubcomponentImpl chooseHoroscopeActivitySubcomponentImpl = this;

    private ChooseHoroscopeActivitySubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Each call goes to chooseHoroscopeActivityModule with the component-wide AppData.
     */
    private ChooseHoroscopeActivityPresenter chooseHoroscopeActivityPresenter() {
      return ChooseHoroscopeActivityModule_ProvidesChooseHoroscopeActivityPresenterFactory.providesChooseHoroscopeActivityPresenter(appComponent.chooseHoroscopeActivityModule, appComponent.provideDataProvider.get());
    }

    @Override
    public void inject(ChooseHoroscopeActivity activity) {
      injectChooseHoroscopeActivity(activity);
    }

    /**
     * Sets the presenter on ChooseHoroscopeActivity and returns it.
     */
    private ChooseHoroscopeActivity injectChooseHoroscopeActivity(ChooseHoroscopeActivity instance) {
      ChooseHoroscopeActivity_MembersInjector.injectPresenter(instance, chooseHoroscopeActivityPresenter());
      return instance;
    }
  }

  /**
   * Serves ChangePasswordActivity, reading changePasswordActivityModule through the parent.
   */
  private static final class ChangePasswordActivitySubcomponentImpl implements ChangePasswordActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final ChangePasswordActivitySubcomponentImpl changePasswordActivitySubcomponentImpl = this;

    private ChangePasswordActivitySubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    private ChangePasswordActivityPresenter changePasswordActivityPresenter() {
      return ChangePasswordActivityModule_ProvidesChangePasswordActivityPresenterFactory.providesChangePasswordActivityPresenter(appComponent.changePasswordActivityModule, appComponent.provideDataProvider.get());
    }

    @Override
    public void inject(ChangePasswordActivity activity) {
      injectChangePasswordActivity(activity);
    }

    private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
      return instance;
    }
  }

  /**
   * Serves SearchActivity, reading searchActivityModule through the parent.
   */
  private static final class SearchActivitySubComponentImpl implements SearchActivitySubComponent {
    private final DaggerAppComponent appComponent;

    private final SearchActivitySubComponentImpl searchActivitySubComponentImpl = this;

    private SearchActivitySubComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    private SearchActivityPresenter searchActivityPresenter() {
      return SearchActivityModule_ProvidesSearchActivityPresenterFactory.providesSearchActivityPresenter(appComponent.searchActivityModule, appComponent.provideDataProvider.get());
    }

    @Override
    public void inject(SearchActivity activity) {
      injectSearchActivity(activity);
    }

    private SearchActivity injectSearchActivity(SearchActivity instance) {
      return instance;
    }
  }

  /**
   * Serves TagActivity; its interface method is injectActivity rather than inject.
   */
  private static final class TagActivitySubComponentImpl implements TagActivitySubComponent {
    private final DaggerAppComponent appComponent;

    private final TagActivitySubComponentImpl tagActivitySubComponentImpl = this;

    private TagActivitySubComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Built from tagActivityModule and the shared AppData, once per injection.
     */
    private TagActivityPresenter tagActivityPresenter() {
      return TagActivityModule_ProvidesTagActivityPresenterFactory.providesTagActivityPresenter(appComponent.tagActivityModule, appComponent.provideDataProvider.get());
    }

    @Override
    public void injectActivity(TagActivity activity) {
      injectTagActivity(activity);
    }

    /**
     * Sets the tag presenter on the activity and returns it.
     */
    private TagActivity injectTagActivity(TagActivity instance) {
      TagActivity_MembersInjector.injectPresenter(instance, tagActivityPresenter());
      return instance;
    }
  }

  /**
   * Serves both the category follow screen and the followed-categories screen with one presenter
   * type from one module.
   */
  private static final class CategoryFollowActivitySubComponentImpl implements CategoryFollowActivitySubComponent {
    private final DaggerAppComponent appComponent;

    private final CategoryFollowActivitySubComponentImpl categoryFollowActivitySubComponentImpl = this;

    private CategoryFollowActivitySubComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Called separately for each of the two activities, so each gets its own module-method result.
     */
    private CategoryFollowActivityPresenter categoryFollowActivityPresenter() {
      return CategoryFollowActivityModule_ProvidesCategoryFollowActivityPresenterFactory.providesCategoryFollowActivityPresenter(appComponent.categoryFollowActivityModule, appComponent.provideDataProvider.get());
    }

    @Override
    public void inject(CategoryFollowActivity activity) {
      injectCategoryFollowActivity(activity);
    }

    @Override
    public void injectFollowed(CategoryFollowedActivity activity) {
      injectCategoryFollowedActivity(activity);
    }

    /**
     * Follow screen: assigns a CategoryFollowActivityPresenter and returns the activity.
     */
    private CategoryFollowActivity injectCategoryFollowActivity(CategoryFollowActivity instance) {
      CategoryFollowActivity_MembersInjector.injectPresenter(instance, categoryFollowActivityPresenter());
      return instance;
    }

    /**
     * Followed screen: same presenter type as the follow screen, from a separate call.
     */
    private CategoryFollowedActivity injectCategoryFollowedActivity(CategoryFollowedActivity instance) {
      CategoryFollowedActivity_MembersInjector.injectPresenter(instance, categoryFollowActivityPresenter());
      return instance;
    }
  }

  /**
   * Serves NewsReelsActivity; the individual reel fragments are injected through the news-detail
   * fragment subcomponent instead.
   */
  private static final class NewsReelActivitySubComponentImpl implements NewsReelActivitySubComponent {
    private final DaggerAppComponent appComponent;

    private final NewsReelActivitySubComponentImpl newsReelActivitySubComponentImpl = this;

    private NewsReelActivitySubComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Built from newsReelActivityModule with the shared AppData.
     */
    private NewsReelsActivityPresenter newsReelsActivityPresenter() {
      return NewsReelActivityModule_ProvidesNewsReelsActivityPresenterFactory.providesNewsReelsActivityPresenter(appComponent.newsReelActivityModule, appComponent.provideDataProvider.get());
    }

    @Override
    public void inject(NewsReelsActivity activity) {
      injectNewsReelsActivity(activity);
    }

    /**
     * Sets the reels presenter through NewsReelsActivity_MembersInjector and returns the activity.
     */
    private NewsReelsActivity injectNewsReelsActivity(NewsReelsActivity instance) {
      NewsReelsActivity_MembersInjector.injectPresenter(instance, newsReelsActivityPresenter());
      return instance;
    }
  }

  /**
   * Serves PollActivity through pollActivityModule.
   */
  private static final class PollActivitySubComponentImpl implements PollActivitySubComponent {
    private final DaggerAppComponent appComponent;

    private final PollActivitySubComponentImpl pollActivitySubComponentImpl = this;

    private PollActivitySubComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * One module call per injection, sharing the component's AppData.
     */
    private PollActivityPresenter pollActivityPresenter() {
      return PollActivityModule_ProvidesPollActivityPresenterFactory.providesPollActivityPresenter(appComponent.pollActivityModule, appComponent.provideDataProvider.get());
    }

    @Override
    public void inject(PollActivity activity) {
      injectPollActivity(activity);
    }

    /**
     * Assigns the poll presenter and returns the activity.
     */
    private PollActivity injectPollActivity(PollActivity instance) {
      PollActivity_MembersInjector.injectPresenter(instance, pollActivityPresenter());
      return instance;
    }
  }

  /**
   * Serves the general web view screen; the paywall web view has its own subcomponent and module
   * below.
   */
  private static final class WebViewActivitySubcomponentImpl implements WebViewActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl = this;

    private WebViewActivitySubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Built from webViewActivityModule, separate from the paywall module.
     */
    private WebViewActivityPresenter webViewActivityPresenter() {
      return WebViewActivityModule_ProvidesWebViewActivityPresenterFactory.providesWebViewActivityPresenter(appComponent.webViewActivityModule, appComponent.provideDataProvider.get());
    }

    @Override
    public void inject(WebViewActivity activity) {
      injectWebViewActivity(activity);
    }

    /**
     * Sets the web view presenter and returns the activity.
     */
    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      WebViewActivity_MembersInjector.injectPresenter(instance, webViewActivityPresenter());
      return instance;
    }
  }

  /**
   * Serves PayWallWebViewActivity with its own module and presenter type.
   */
  private static final class PayWallWebViewActivitySubcomponentImpl implements PayWallWebViewActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final PayWallWebViewActivitySubcomponentImpl payWallWebViewActivitySubcomponentImpl = this;

    private PayWallWebViewActivitySubcomponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Each call passes payWallWebViewActivityModule and the shared AppData to the module method.
     */
    private PayWallWebViewActivityPresenter payWallWebViewActivityPresenter() {
      return PayWallWebViewActivityModule_ProvidesPayWallWebViewActivityPresenterFactory.providesPayWallWebViewActivityPresenter(appComponent.payWallWebViewActivityModule, appComponent.provideDataProvider.get());
    }

    @Override
    public void inject(PayWallWebViewActivity activity) {
      injectPayWallWebViewActivity(activity);
    }

    /**
     * Assigns the paywall presenter through its members injector and returns the activity.
     */
    private PayWallWebViewActivity injectPayWallWebViewActivity(PayWallWebViewActivity instance) {
      PayWallWebViewActivity_MembersInjector.injectPresenter(instance, payWallWebViewActivityPresenter());
      return instance;
    }
  }
}
