/*
 * Defines the root, application-wide Dagger component, whose @Singleton bindings live as long as
 * the application.
 */
package com.fenverio;

import com.fenverio.data.net.di.ApiModule;
import com.fenverio.data.net.di.NetModule;

import dagger.Component;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Hilt_EKantipurApp constructs this component from the three module instances listed here.
 * ApiModule and NetModule fall back to defaults, while ApplicationContextModule wraps the
 * application itself. The two builder modules make ActivityRetainedC and ServiceC its children,
 * and the matching builder entry points in the implements list hand those children out.
 */
@Component(
    modules = {
        ApiModule.class,
        ApplicationContextModule.class,
        NetModule.class,
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
        EKantipurApp_HiltComponents$ActivityRetainedCBuilderModule.class,
        EKantipurApp_HiltComponents$ServiceCBuilderModule.class
    }
)
@Singleton
public abstract class EKantipurApp_HiltComponents$SingletonC
    implements EKantipurApp_GeneratedInjector,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        SingletonComponent,
        GeneratedComponent {}
