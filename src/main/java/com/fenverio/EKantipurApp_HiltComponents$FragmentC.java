/*
 * Defines the fragment-scoped subcomponent, built from ActivityC through FragmentCBuilderModule.
 * It injects the five fragments whose injector interfaces it implements.
 */
package com.fenverio;

import com.fenverio.ui.author.LekhekFragment_GeneratedInjector;
import com.fenverio.ui.base.BaseFragment_GeneratedInjector;
import com.fenverio.ui.games.GamesFragment_GeneratedInjector;
import com.fenverio.ui.home.HomeFragment_GeneratedInjector;
import com.fenverio.ui.multimedia.MultimediaFragment_GeneratedInjector;

import dagger.Subcomponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The only module declares ViewWithFragmentC, so views attached to these fragments get a component
 * that can see fragment bindings. The ViewWithFragmentComponentBuilderEntryPoint in the implements
 * list relies on that module.
 */
@Subcomponent(modules = EKantipurApp_HiltComponents$ViewWithFragmentCBuilderModule.class)
@FragmentScoped
public abstract class EKantipurApp_HiltComponents$FragmentC
    implements LekhekFragment_GeneratedInjector,
        BaseFragment_GeneratedInjector,
        GamesFragment_GeneratedInjector,
        HomeFragment_GeneratedInjector,
        MultimediaFragment_GeneratedInjector,
        FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
        GeneratedComponent {}
