/*
 * Defines the activity-retained subcomponent, which outlives an activity's configuration changes
 * and sits between the singleton component and ActivityC. It builds ActivityC and ViewModelC
 * through their builder modules. It also supplies SavedStateHandle and lifecycle bindings and
 * lists one KeyModule per ViewModel.
 */
package com.fenverio;

import com.fenverio.ui.audioAll.AudioAllViewModel_HiltModules$KeyModule;
import com.fenverio.ui.auth.AuthViewModel_HiltModules$KeyModule;
import com.fenverio.ui.author.LekhekViewModel_HiltModules$KeyModule;
import com.fenverio.ui.category.CategoryNewsViewModel_HiltModules$KeyModule;
import com.fenverio.ui.games.GamesViewModel_HiltModules$KeyModule;
import com.fenverio.ui.home.HomeViewModel_HiltModules$KeyModule;
import com.fenverio.ui.multimedia.MultimediaViewModel_HiltModules$KeyModule;
import com.fenverio.ui.multimedia.fullscreen.FullScreenViewModel_HiltModules$KeyModule;
import com.fenverio.ui.newsDetail.NewsDetailViewModel_HiltModules$KeyModule;
import com.fenverio.ui.notification.NotificationViewModel_HiltModules$KeyModule;
import com.fenverio.ui.search.SearchViewModel_HiltModules$KeyModule;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent(
    modules = {
        EKantipurApp_HiltComponents$ActivityCBuilderModule.class,
        EKantipurApp_HiltComponents$ViewModelCBuilderModule.class,
        HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
        HiltWrapper_SavedStateHandleModule.class,
        AudioAllViewModel_HiltModules$KeyModule.class,
        AuthViewModel_HiltModules$KeyModule.class,
        CategoryNewsViewModel_HiltModules$KeyModule.class,
        FullScreenViewModel_HiltModules$KeyModule.class,
        GamesViewModel_HiltModules$KeyModule.class,
        HomeViewModel_HiltModules$KeyModule.class,
        LekhekViewModel_HiltModules$KeyModule.class,
        MultimediaViewModel_HiltModules$KeyModule.class,
        NewsDetailViewModel_HiltModules$KeyModule.class,
        NotificationViewModel_HiltModules$KeyModule.class,
        SearchViewModel_HiltModules$KeyModule.class
    }
)
@ActivityRetainedScoped
public abstract class EKantipurApp_HiltComponents$ActivityRetainedC
    implements ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        GeneratedComponent {}
