/*
 * Defines the activity-level Dagger subcomponent. Hilt keeps one instance per activity; it holds
 * @ActivityScoped bindings and can inject every activity whose injector interface it implements.
 * Its modules let it build the fragment and view subcomponents beneath it. It also exposes the
 * entry points that Hilt's ViewModel factories and component managers use to reach it from an
 * activity. It is built by the activity-retained component, whose module list names
 * ActivityCBuilderModule, so it can use bindings from that component and from the singleton
 * component above it.
 */
package com.fenverio;

import com.fenverio.ui.audioAll.AudioAllActivity_GeneratedInjector;
import com.fenverio.ui.auth.changePassword.ChangePasswordActivity_GeneratedInjector;
import com.fenverio.ui.auth.forgotPassword.ForgotPasswordActivity_GeneratedInjector;
import com.fenverio.ui.auth.login.LoginActivity_GeneratedInjector;
import com.fenverio.ui.auth.signUp.SignUpActivity_GeneratedInjector;
import com.fenverio.ui.author.LekhakDetailActivity_GeneratedInjector;
import com.fenverio.ui.author.list.LekhekListActivity_GeneratedInjector;
import com.fenverio.ui.base.BaseActivity_GeneratedInjector;
import com.fenverio.ui.category.CategoryNewsActivity_GeneratedInjector;
import com.fenverio.ui.common.custom.CommonWebViewActivity_GeneratedInjector;
import com.fenverio.ui.common.custom.FullVideoViewActivity_GeneratedInjector;
import com.fenverio.ui.epaper.EPaperActivity_GeneratedInjector;
import com.fenverio.ui.epaper.EPaperNewsDetailActivity_GeneratedInjector;
import com.fenverio.ui.frame.FrameLayoutActivity_GeneratedInjector;
import com.fenverio.ui.latest.LatestNewsActivity_GeneratedInjector;
import com.fenverio.ui.main.MainActivity_GeneratedInjector;
import com.fenverio.ui.newsDetail.NewsDetailActivity_GeneratedInjector;
import com.fenverio.ui.newsDetail.NewsDetailLiveActivity_GeneratedInjector;
import com.fenverio.ui.newsDetail.NewsDetailOpinionActivity_GeneratedInjector;
import com.fenverio.ui.poll.PollArchiveActivity_GeneratedInjector;
import com.fenverio.ui.search.SearchActivity_GeneratedInjector;
import com.fenverio.ui.setting.SettingActivity_GeneratedInjector;
import com.fenverio.ui.splash.StartingActivity_GeneratedInjector;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The module list decides what this component can create and bind. FragmentCBuilderModule and
 * ViewCBuilderModule declare FragmentC and ViewC as its children. The two HiltWrapper modules
 * supply Hilt's own activity bindings and the default ViewModel factory. To inject a new activity,
 * add its injector interface to the implements list. The FragmentComponentBuilderEntryPoint and
 * ViewComponentBuilderEntryPoint in that list hand out builders that exist only because the
 * matching builder modules are listed here, so the modules and entry points must stay together.
 */
@Subcomponent(
    modules = {
        EKantipurApp_HiltComponents$FragmentCBuilderModule.class,
        EKantipurApp_HiltComponents$ViewCBuilderModule.class,
        HiltWrapper_ActivityModule.class,
        HiltWrapper_DefaultViewModelFactories_ActivityModule.class
    }
)
@ActivityScoped
public abstract class EKantipurApp_HiltComponents$ActivityC
    implements AudioAllActivity_GeneratedInjector,
        ChangePasswordActivity_GeneratedInjector,
        ForgotPasswordActivity_GeneratedInjector,
        LoginActivity_GeneratedInjector,
        SignUpActivity_GeneratedInjector,
        LekhakDetailActivity_GeneratedInjector,
        LekhekListActivity_GeneratedInjector,
        BaseActivity_GeneratedInjector,
        CategoryNewsActivity_GeneratedInjector,
        CommonWebViewActivity_GeneratedInjector,
        FullVideoViewActivity_GeneratedInjector,
        EPaperActivity_GeneratedInjector,
        EPaperNewsDetailActivity_GeneratedInjector,
        FrameLayoutActivity_GeneratedInjector,
        LatestNewsActivity_GeneratedInjector,
        MainActivity_GeneratedInjector,
        NewsDetailActivity_GeneratedInjector,
        NewsDetailLiveActivity_GeneratedInjector,
        NewsDetailOpinionActivity_GeneratedInjector,
        PollArchiveActivity_GeneratedInjector,
        SearchActivity_GeneratedInjector,
        SettingActivity_GeneratedInjector,
        StartingActivity_GeneratedInjector,
        ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint,
        GeneratedComponent {}
