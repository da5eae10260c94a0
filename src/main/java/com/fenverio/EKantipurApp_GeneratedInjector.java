/*
 * Empty entry-point interface installed in SingletonComponent for EKantipurApp. The singleton
 * component class implements it so that the application can be injected.
 */
package com.fenverio;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = EKantipurApp.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface EKantipurApp_GeneratedInjector {}
