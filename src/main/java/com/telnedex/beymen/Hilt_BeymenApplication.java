/*
 * Base class for BeymenApplication. An ApplicationComponentManager builds the Dagger singleton
 * component on first request, and onCreate injects the application once before the superclass
 * start-up runs. generatedComponent returns that same component to Hilt lookups.
 */
package com.telnedex.beymen;

import androidx.multidex.MultiDexApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_BeymenApplication extends MultiDexApplication implements GeneratedComponentManager {
    /**
     * Set just before injection, so a repeated onCreate on this instance skips a second injection.
     */
    public boolean injected = false;
    /**
     * The supplier runs only when the component is first requested; ApplicationComponentManager
     * keeps the result, and the application itself is the context module.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public final Object get() {
            ApplicationContextModule module = new ApplicationContextModule(Hilt_BeymenApplication.this);
            return new DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl(module);
        }
    });

    public Hilt_BeymenApplication() {
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override // android.app.Application
    public void onCreate() {
        // The cast requires the runtime instance to be a BeymenApplication, which is the type the
        // injector accepts.
        if (!this.injected) {
            this.injected = true;
            ((BeymenApplication_GeneratedInjector) this.componentManager.generatedComponent()).injectBeymenApplication((BeymenApplication) this);
        }
        // Injection comes before super.onCreate, so injected fields are already set during the
        // superclass start-up.
        super.onCreate();
    }
}
