/*
 * Acts as the per-activity injector. Each inject method writes the singleton PreferenceLab into
 * one screen through BaseActivity_MembersInjector. The other methods hand out child builders and
 * the view-model key set. Every PreferenceLab it injects comes from the singleton's DoubleCheck
 * provider, so all screens share one instance. View-model creation runs through
 * getHiltInternalFactoryFactory, which pairs the key map from getViewModelKeys with a fresh
 * ViewModelCBuilder. Fragments reach the same factory by delegating to this class.
 */
package com.fenverio

import com.google.common.collect.ImmutableMap
import com.fenverio.ui.audioAll.AudioAllActivity
import com.fenverio.ui.audioAll.`AudioAllViewModel_HiltModules$KeyModule`
import com.fenverio.ui.auth.`AuthViewModel_HiltModules$KeyModule`
import com.fenverio.ui.auth.changePassword.ChangePasswordActivity
import com.fenverio.ui.auth.forgotPassword.ForgotPasswordActivity
import com.fenverio.ui.auth.login.LoginActivity
import com.fenverio.ui.auth.signUp.SignUpActivity
import com.fenverio.ui.author.LekhakDetailActivity
import com.fenverio.ui.author.`LekhekViewModel_HiltModules$KeyModule`
import com.fenverio.ui.author.list.LekhekListActivity
import com.fenverio.ui.base.BaseActivity_MembersInjector
import com.fenverio.ui.category.CategoryNewsActivity
import com.fenverio.ui.category.`CategoryNewsViewModel_HiltModules$KeyModule`
import com.fenverio.ui.common.custom.CommonWebViewActivity
import com.fenverio.ui.common.custom.FullVideoViewActivity
import com.fenverio.ui.epaper.EPaperActivity
import com.fenverio.ui.epaper.EPaperNewsDetailActivity
import com.fenverio.ui.frame.FrameLayoutActivity
import com.fenverio.ui.games.`GamesViewModel_HiltModules$KeyModule`
import com.fenverio.ui.home.`HomeViewModel_HiltModules$KeyModule`
import com.fenverio.ui.latest.LatestNewsActivity
import com.fenverio.ui.main.MainActivity
import com.fenverio.ui.multimedia.`MultimediaViewModel_HiltModules$KeyModule`
import com.fenverio.ui.multimedia.fullscreen.`FullScreenViewModel_HiltModules$KeyModule`
import com.fenverio.ui.newsDetail.NewsDetailActivity
import com.fenverio.ui.newsDetail.NewsDetailLiveActivity
import com.fenverio.ui.newsDetail.NewsDetailOpinionActivity
import com.fenverio.ui.newsDetail.`NewsDetailViewModel_HiltModules$KeyModule`
import com.fenverio.ui.notification.`NotificationViewModel_HiltModules$KeyModule`
import com.fenverio.ui.poll.PollArchiveActivity
import com.fenverio.ui.search.SearchActivity
import com.fenverio.ui.search.`SearchViewModel_HiltModules$KeyModule`
import com.fenverio.ui.setting.SettingActivity
import com.fenverio.ui.splash.StartingActivity
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.internal.IdentifierNameString
import dagger.internal.LazyClassKeyMap

/**
 * Holds both parent components. singletonCImpl supplies every object this class injects.
 * activityRetainedCImpl is only forwarded to the view-model and fragment builders created here.
 */
class ActivityCImpl(
  val singletonCImpl: SingletonCImpl,
  val activityRetainedCImpl: ActivityRetainedCImpl
) : `EKantipurApp_HiltComponents$ActivityC`() {
  /**
   * This self reference is given to FragmentCBuilder so that fragment components can call back
   * into this activity component.
   */
  val activityCImpl: ActivityCImpl = this

  /**
   * Each inject method below does the same single step: it fetches PreferenceLab from the
   * singleton provider and sets it on the screen through the BaseActivity injector. The methods
   * differ only in parameter type and in whether the name is inject or injectXxx, matching the
   * parent declarations they override.
   */
  override fun inject(categoryNewsActivity: CategoryNewsActivity) {
    BaseActivity_MembersInjector.injectSystemPrefManager(categoryNewsActivity,
        singletonCImpl.providePreferenceLabProvider.get())
  }

  override fun injectLoginActivity(loginActivity: LoginActivity) {
    BaseActivity_MembersInjector.injectSystemPrefManager(loginActivity,
        singletonCImpl.providePreferenceLabProvider.get())
  }

  override fun injectMainActivity(mainActivity: MainActivity) {
    BaseActivity_MembersInjector.injectSystemPrefManager(mainActivity,
        singletonCImpl.providePreferenceLabProvider.get())
  }

  override fun injectForgotPasswordActivity(forgotPasswordActivity: ForgotPasswordActivity) {
    BaseActivity_MembersInjector.injectSystemPrefManager(forgotPasswordActivity,
        singletonCImpl.providePreferenceLabProvider.get())
  }

  override fun inject(lekhekListActivity: LekhekListActivity) {
    BaseActivity_MembersInjector.injectSystemPrefManager(lekhekListActivity,
        singletonCImpl.providePreferenceLabProvider.get())
  }

  override fun injectLekhakDetailActivity(lekhakDetailActivity: LekhakDetailActivity) {
    BaseActivity_MembersInjector.injectSystemPrefManager(lekhakDetailActivity,
        singletonCImpl.providePreferenceLabProvider.get())
  }

  override fun injectLatestNewsActivity(latestNewsActivity: LatestNewsActivity) {
    BaseActivity_MembersInjector.injectSystemPrefManager(latestNewsActivity,
        singletonCImpl.providePreferenceLabProvider.get())
  }

  override fun injectNewsDetailOpinionActivity(newsDetailOpinionActivity:
      NewsDetailOpinionActivity) {
    BaseActivity_MembersInjector.injectSystemPrefManager(newsDetailOpinionActivity,
        singletonCImpl.providePreferenceLabProvider.get())
  }

  override fun injectNewsDetailLiveActivity(newsDetailLiveActivity: NewsDetailLiveActivity) {
    BaseActivity_MembersInjector.injectSystemPrefManager(newsDetailLiveActivity,
        singletonCImpl.providePreferenceLabProvider.get())
  }

  override fun inject(startingActivity: StartingActivity) {
    BaseActivity_MembersInjector.injectSystemPrefManager(startingActivity,
        singletonCImpl.providePreferenceLabProvider.get())
  }

  override fun inject(settingActivity: SettingActivity) {
    BaseActivity_MembersInjector.injectSystemPrefManager(settingActivity,
        singletonCImpl.providePreferenceLabProvider.get())
  }

  override fun injectNewsDetailActivity(newsDetailActivity: NewsDetailActivity) {
    BaseActivity_MembersInjector.injectSystemPrefManager(newsDetailActivity,
        singletonCImpl.providePreferenceLabProvider.get())
  }

  override fun inject(changePasswordActivity: ChangePasswordActivity) {
    BaseActivity_MembersInjector.injectSystemPrefManager(changePasswordActivity,
        singletonCImpl.providePreferenceLabProvider.get())
  }

  override fun inject(searchActivity: SearchActivity) {
    BaseActivity_MembersInjector.injectSystemPrefManager(searchActivity,
        singletonCImpl.providePreferenceLabProvider.get())
  }

  override fun injectCommonWebViewActivity(commonWebViewActivity: CommonWebViewActivity) {
    BaseActivity_MembersInjector.injectSystemPrefManager(commonWebViewActivity,
        singletonCImpl.providePreferenceLabProvider.get())
  }

  override fun injectEPaperNewsDetailActivity(ePaperNewsDetailActivity: EPaperNewsDetailActivity) {
    BaseActivity_MembersInjector.injectSystemPrefManager(ePaperNewsDetailActivity,
        singletonCImpl.providePreferenceLabProvider.get())
  }

  override fun injectFullVideoViewActivity(fullVideoViewActivity: FullVideoViewActivity) {
    BaseActivity_MembersInjector.injectSystemPrefManager(fullVideoViewActivity,
        singletonCImpl.providePreferenceLabProvider.get())
  }

  override fun injectEPaperActivity(ePaperActivity: EPaperActivity) {
    BaseActivity_MembersInjector.injectSystemPrefManager(ePaperActivity,
        singletonCImpl.providePreferenceLabProvider.get())
  }

  override fun injectSignUpActivity(signUpActivity: SignUpActivity) {
    BaseActivity_MembersInjector.injectSystemPrefManager(signUpActivity,
        singletonCImpl.providePreferenceLabProvider.get())
  }

  override fun inject(audioAllActivity: AudioAllActivity) {
    BaseActivity_MembersInjector.injectSystemPrefManager(audioAllActivity,
        singletonCImpl.providePreferenceLabProvider.get())
  }

  override fun injectFrameLayoutActivity(frameLayoutActivity: FrameLayoutActivity) {
    BaseActivity_MembersInjector.injectSystemPrefManager(frameLayoutActivity,
        singletonCImpl.providePreferenceLabProvider.get())
  }

  override fun inject(pollArchiveActivity: PollArchiveActivity) {
    BaseActivity_MembersInjector.injectSystemPrefManager(pollArchiveActivity,
        singletonCImpl.providePreferenceLabProvider.get())
  }

  /**
   * Builds the view-model factory from two parts. The key map says which ViewModel classes are
   * served here, and the ViewModelCBuilder is used to make a ViewModelCImpl whose provider map
   * creates the instances. A new key map and a new builder are made on every call.
   */
  override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
      DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
      getViewModelKeys(),
      ViewModelCBuilder(singletonCImpl, activityRetainedCImpl))

  /**
   * Returns a fresh builder on each call. Its build() throws unless savedStateHandle() and
   * viewModelLifecycle() were both called first.
   */
  override fun getViewModelComponentBuilder(): ViewModelComponentBuilder =
      ViewModelCBuilder(singletonCImpl, activityRetainedCImpl)

  /**
   * Keys are fully qualified class names held as strings. LazyClassKeyMap turns them into Class
   * keys only when they are looked up. These eleven names are the same eleven used in
   * ViewModelCImpl.getHiltViewModelMap, and the two lists must stay in step.
   */
  override fun getViewModelKeys(): Map<Class<*>, Boolean> {
    // ImmutableMap.Builder throws at build() if the same key is put twice, so each view-model name
    // may appear only once.
    val builder = ImmutableMap.builder<String, Boolean>()
    // Each value is whatever that view model's KeyModule.provide() returns.
    builder.put("com.fenverio.ui.audioAll.AudioAllViewModel",
        `AudioAllViewModel_HiltModules$KeyModule`.provide())
    builder.put("com.fenverio.ui.auth.AuthViewModel",
        `AuthViewModel_HiltModules$KeyModule`.provide())
    builder.put("com.fenverio.ui.category.CategoryNewsViewModel",
        `CategoryNewsViewModel_HiltModules$KeyModule`.provide())
    builder.put("com.fenverio.ui.multimedia.fullscreen.FullScreenViewModel",
        `FullScreenViewModel_HiltModules$KeyModule`.provide())
    builder.put("com.fenverio.ui.games.GamesViewModel",
        `GamesViewModel_HiltModules$KeyModule`.provide())
    builder.put("com.fenverio.ui.home.HomeViewModel",
        `HomeViewModel_HiltModules$KeyModule`.provide())
    builder.put("com.fenverio.ui.author.LekhekViewModel",
        `LekhekViewModel_HiltModules$KeyModule`.provide())
    builder.put("com.fenverio.ui.multimedia.MultimediaViewModel",
        `MultimediaViewModel_HiltModules$KeyModule`.provide())
    builder.put("com.fenverio.ui.newsDetail.NewsDetailViewModel",
        `NewsDetailViewModel_HiltModules$KeyModule`.provide())
    builder.put("com.fenverio.ui.notification.NotificationViewModel",
        `NotificationViewModel_HiltModules$KeyModule`.provide())
    builder.put("com.fenverio.ui.search.SearchViewModel",
        `SearchViewModel_HiltModules$KeyModule`.provide())
    // Wraps the string-keyed map so that callers can look entries up by Class.
    return LazyClassKeyMap.of(builder.build())
  }

  /**
   * Fragment components get this instance as their parent. That lets FragmentCImpl delegate
   * getHiltInternalFactoryFactory back here.
   */
  override fun fragmentComponentBuilder(): FragmentComponentBuilder = FragmentCBuilder(singletonCImpl,
      activityRetainedCImpl, activityCImpl)

  /**
   * ViewCBuilder takes no parent components, so views built through it get nothing from this
   * component.
   */
  override fun viewComponentBuilder(): ViewComponentBuilder = ViewCBuilder()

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
