/*
 * Declares the app-wide Dagger graph: the singleton component that merges AppModule, DataModule
 * and the per-screen modules, exposes the application Context and the shared AppData, and hands
 * each screen a subcomponent. Objects flow from AppModule's Context and Gson through DataModule's
 * OkHttpClient and Api into RemoteRepo, then into AppData together with LocalRepo. Scoped bindings
 * live as long as the AppComponent instance that made them, so screens share one Gson,
 * OkHttpClient, Retrofit, Api, RemoteRepo, Prefs and AppData only while they get their
 * subcomponents from the same component.
 */
package com.fenverio.di

import android.content.Context

import com.fenverio.data.AppData
import com.fenverio.ui.auth.changePassword.di.ChangePasswordActivityModule
import com.fenverio.ui.auth.changePassword.di.ChangePasswordActivitySubcomponent
import com.fenverio.ui.auth.forgotPassword.di.ForgotPasswordActivityModule
import com.fenverio.ui.auth.forgotPassword.di.ForgotPasswordActivitySubcomponent
import com.fenverio.ui.auth.login.di.LoginActivityModule
import com.fenverio.ui.auth.login.di.LoginActivitySubcomponent
import com.fenverio.ui.authorDetail.di.AuthorDetailActivityModule
import com.fenverio.ui.authorDetail.di.AuthorDetailActivitySubcomponent
import com.fenverio.ui.cartoon.di.CartoonActivityModule
import com.fenverio.ui.cartoon.di.CartoonActivitySubComponent
import com.fenverio.ui.categoryFollow.di.CategoryFollowActivityModule
import com.fenverio.ui.categoryFollow.di.CategoryFollowActivitySubComponent
import com.fenverio.ui.dashboard.di.DashboardFragmentModule
import com.fenverio.ui.dashboard.di.DashboardFragmentSubComponent
import com.fenverio.ui.forYou.di.ForYouFragmentModule
import com.fenverio.ui.forYou.di.ForYouFragmentSubComponent
import com.fenverio.ui.home.di.HomeFragmentModule
import com.fenverio.ui.home.di.HomeFragmentSubComponent
import com.fenverio.ui.horoscope.choose.di.ChooseHoroscopeActivityModule
import com.fenverio.ui.horoscope.choose.di.ChooseHoroscopeActivitySubcomponent
import com.fenverio.ui.horoscope.di.HoroscopeActivityModule
import com.fenverio.ui.horoscope.di.HoroscopeActivitySubcomponent
import com.fenverio.ui.latest.di.LatestFragmentModule
import com.fenverio.ui.latest.di.LatestFragmentSubComponent
import com.fenverio.ui.main.di.MainActivityModule
import com.fenverio.ui.main.di.MainActivitySubComponent
import com.fenverio.ui.more.di.MoreFragmentModule
import com.fenverio.ui.more.di.MoreFragmentSubComponent
import com.fenverio.ui.navCategory.di.CategoryFragmentModule
import com.fenverio.ui.navCategory.di.CategoryFragmentSubComponent
import com.fenverio.ui.newDetails.comment.di.CommentActivityModule
import com.fenverio.ui.newDetails.comment.di.CommentActivitySubcomponent
import com.fenverio.ui.newDetails.di.NewsDetailActivityModule
import com.fenverio.ui.newDetails.di.NewsDetailActivitySubcomponent
import com.fenverio.ui.newDetails.di.NewsDetailFragmentModule
import com.fenverio.ui.newDetails.di.NewsDetailFragmentSubcomponent
import com.fenverio.ui.newsReels.di.NewsReelActivityModule
import com.fenverio.ui.newsReels.di.NewsReelActivitySubComponent
import com.fenverio.ui.notification.di.NotificationActivityModule
import com.fenverio.ui.notification.di.NotificationActivitySubComponent
import com.fenverio.ui.notification.notiSetting.di.NotificationSettingActivityModule
import com.fenverio.ui.notification.notiSetting.di.NotificationSettingActivitySubComponent
import com.fenverio.ui.opinion.di.OpinionActivityModule
import com.fenverio.ui.opinion.di.OpinionActivitySubComponent
import com.fenverio.ui.paywall.di.PayWallWebViewActivityModule
import com.fenverio.ui.paywall.di.PayWallWebViewActivitySubcomponent
import com.fenverio.ui.poll.di.PollActivityModule
import com.fenverio.ui.poll.di.PollActivitySubComponent
import com.fenverio.ui.search.di.SearchActivityModule
import com.fenverio.ui.search.di.SearchActivitySubComponent
import com.fenverio.ui.splash.di.SplashActivitySubcomponent
import com.fenverio.ui.tag.di.TagActivityModule
import com.fenverio.ui.tag.di.TagActivitySubComponent
import com.fenverio.ui.video.di.VideoFragmentSubComponent
import com.fenverio.ui.webview.di.WebViewActivityModule
import com.fenverio.ui.webview.di.WebViewActivitySubcomponent

import dagger.Component

import javax.inject.Singleton

/**
 * AppModule takes the application Context in its constructor, so Dagger cannot create it by itself
 * and building this component needs an AppModule instance passed in; every module listed here adds
 * its bindings to this one parent graph.
 */
@Singleton
@Component(
    modules = [AppModule::class, DataModule::class,
        MainActivityModule::class,
        LoginActivityModule::class,
        LatestFragmentModule::class,
        DashboardFragmentModule::class,
        HomeFragmentModule::class,
        CategoryFragmentModule::class,
        MoreFragmentModule::class,
        LatestFragmentModule::class,
        ForYouFragmentModule::class,
        OpinionActivityModule::class,
        AuthorDetailActivityModule::class,
        NewsDetailActivityModule::class,
        ForgotPasswordActivityModule::class,
        NewsDetailFragmentModule::class, CommentActivityModule::class,
        NotificationActivityModule::class, NotificationSettingActivityModule::class,
        CartoonActivityModule::class,
        HoroscopeActivityModule::class,
        ChooseHoroscopeActivityModule::class,
        ChangePasswordActivityModule::class,
        SearchActivityModule::class,
        TagActivityModule::class,
        CategoryFollowActivityModule::class,
        NewsReelActivityModule::class,
        PollActivityModule::class,
        WebViewActivityModule::class,
        PayWallWebViewActivityModule::class,
    ]
)
/**
 * Every subcomponent returned here is a child graph that can inject any binding of this component,
 * including the singletons.
 */
interface AppComponent {
    /**
     * Returns the Context object that was passed to AppModule; the binding is unscoped, but its
     * provider always hands back that one stored field.
     */
    fun context(): Context
    /**
     * Built once per component from LocalRepo and RemoteRepo; RemoteRepo's Api comes from the
     * singleton Retrofit, which reads Urls.BASE_URL only when it is first built, so reassigning
     * BASE_URL afterwards does not change where requests go.
     */
    fun data(): AppData // localRepo + remoteRepo

    //Activity
    fun splashActivitySubcomponent(): SplashActivitySubcomponent
    /**
     * Each call makes a fresh MainActivitySubComponent, so separate activity instances do not
     * share objects scoped to that subcomponent.
     */
    fun mainActivitySubComponent(): MainActivitySubComponent
    fun loginActivitySubcomponent(): LoginActivitySubcomponent

    //Fragments
    fun profileFragmentSubComponent(): LatestFragmentSubComponent //Latest
    /**
     * Fragment subcomponents are made the same way as the activity ones; the fragment modules sit
     * in this component's modules list, so their bindings belong to the parent graph and are
     * visible to every subcomponent.
     */
    fun dashboardFragmentSubComponent(): DashboardFragmentSubComponent
    fun homeFragmentSubComponent(): HomeFragmentSubComponent
    fun categoryFragmentSubcomponent(): CategoryFragmentSubComponent
    fun moreFragmentSubComponent(): MoreFragmentSubComponent
    fun forYouFragmentSubComponent(): ForYouFragmentSubComponent
    fun videoFragmentSubComponent(): VideoFragmentSubComponent
    fun opinionActivitySubComponent(): OpinionActivitySubComponent

    fun authorActivitySubComponent(): AuthorDetailActivitySubcomponent
    fun forgotPasswordActivitySubcomponent(): ForgotPasswordActivitySubcomponent
    /**
     * The news-detail activity and its fragment have separate subcomponents, each created on its
     * own from this component, so objects scoped to one are not shared with the other.
     */
    fun newsDetailActivitySubComponent(): NewsDetailActivitySubcomponent
    fun newsDetailFragmentSubComponent(): NewsDetailFragmentSubcomponent

    fun commentActivitySubcomponent(): CommentActivitySubcomponent

    fun notificationActivitySubcomponent(): NotificationActivitySubComponent

    fun notificationSettingActivitySubcomponent(): NotificationSettingActivitySubComponent

    fun cartoonActivitySubcomponent(): CartoonActivitySubComponent

    fun horoscopeActivitySubcomponent(): HoroscopeActivitySubcomponent
    fun chooseHoroscopeActivitySubcomponent(): ChooseHoroscopeActivitySubcomponent
    fun changePasswordActivitySubcomponent(): ChangePasswordActivitySubcomponent

    fun searchActivitySubcomponent(): SearchActivitySubComponent

    fun tagActivitySubcomponent(): TagActivitySubComponent

    fun categoryFollowActivitySubcomponent(): CategoryFollowActivitySubComponent

    fun newsReelsActivitySubcomponent(): NewsReelActivitySubComponent

    fun pollActivitySubComponent(): PollActivitySubComponent

    fun webViewActivitySubcomponent(): WebViewActivitySubcomponent

    /**
     * Like every factory method above, this returns a new subcomponent on each call, so a caller
     * that needs the same instance later has to keep the one it got.
     */
    fun payWallWebViewActivitySubcomponent(): PayWallWebViewActivitySubcomponent
}
