/*
 * Root Hilt singleton component, scoped with @Singleton so bindings carrying that scope are
 * created once per component. It injects BeymenApplication and exposes entry points for
 * FirebaseManagerV2's big-data manager, the user service, the fragment getContext fix flag, and
 * the builder for activity-retained components.
 */
package com.telnedex.beymen;

import com.telnedex.beymen.v2.analytics.FirebaseManagerV2;
import com.telnedex.beymen.v2.di.UserServiceEntryPoint;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

@Singleton
public abstract class BeymenApplication_HiltComponents$SingletonC implements BeymenApplication_GeneratedInjector, FirebaseManagerV2.BigDataManagerEntryPoint, UserServiceEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
}
