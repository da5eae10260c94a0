/*
 * Defines the subcomponent created for each ViewModel. HiltViewModelFactory gets each injectable
 * ViewModel from it through ViewModelFactoriesEntryPoint.
 */
package com.fenverio;

import com.fenverio.data.repo.RepositoryComponent;
import com.fenverio.ui.audioAll.AudioAllViewModel_HiltModules$BindsModule;
import com.fenverio.ui.auth.AuthViewModel_HiltModules$BindsModule;
import com.fenverio.ui.author.LekhekViewModel_HiltModules$BindsModule;
import com.fenverio.ui.category.CategoryNewsViewModel_HiltModules$BindsModule;
import com.fenverio.ui.games.GamesViewModel_HiltModules$BindsModule;
import com.fenverio.ui.home.HomeViewModel_HiltModules$BindsModule;
import com.fenverio.ui.multimedia.MultimediaViewModel_HiltModules$BindsModule;
import com.fenverio.ui.multimedia.fullscreen.FullScreenViewModel_HiltModules$BindsModule;
import com.fenverio.ui.newsDetail.NewsDetailViewModel_HiltModules$BindsModule;
import com.fenverio.ui.notification.NotificationViewModel_HiltModules$BindsModule;
import com.fenverio.ui.search.SearchViewModel_HiltModules$BindsModule;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent(
    modules = {
        RepositoryComponent.class,
        HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
        AuthViewModel_HiltModules$BindsModule.class,
        SearchViewModel_HiltModules$BindsModule.class,
        LekhekViewModel_HiltModules$BindsModule.class,
        AudioAllViewModel_HiltModules$BindsModule.class,
        FullScreenViewModel_HiltModules$BindsModule.class,
        MultimediaViewModel_HiltModules$BindsModule.class,
        GamesViewModel_HiltModules$BindsModule.class,
        CategoryNewsViewModel_HiltModules$BindsModule.class,
        HomeViewModel_HiltModules$BindsModule.class,
        NotificationViewModel_HiltModules$BindsModule.class,
        NewsDetailViewModel_HiltModules$BindsModule.class
    }
)
@ViewModelScoped
public abstract class EKantipurApp_HiltComponents$ViewModelC
    implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {}
