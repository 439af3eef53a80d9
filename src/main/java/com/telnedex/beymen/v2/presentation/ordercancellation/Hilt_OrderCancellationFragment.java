/*
 * Base fragment that connects the order-cancellation fragment to Hilt. On attach it wraps the host
 * context in a component-aware wrapper, builds the fragment component lazily and marks injection
 * done once. getContext and the layout inflater both hand out the wrapper, so views and lookups
 * resolve through Hilt. View models come from Hilt's factory, which wraps the default one.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_OrderCancellationFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Wrapper around the host context, built at most once by initContextWrapper and reused
     * afterwards.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;

    /**
     * Read from the context-fix flag. Decides whether getContext still returns the wrapper after
     * the host context is gone.
     */
    public boolean contextFixApplied;

    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Shared by both onAttach overloads, so the component lookup runs once whichever attach path
     * fires.
     */
    public boolean injected = false;

    public Hilt_OrderCancellationFragment() {
    }
    
    public Hilt_OrderCancellationFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // The unsynchronized read avoids locking after creation. The second check inside the lock
        // stops two threads from building two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        // Only the first call builds the wrapper and reads the flag; later attaches keep both.
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // The flag is false before the first attach, so an unattached fragment returns null like a
        // plain fragment. Once the flag is true, the earlier wrapper is returned even when the
        // host context is null.
        if(super.getContext()==null&&!contextFixApplied){
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapped context makes views inflated by this fragment see
        // the Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
        // Throws if the fragment is attached to a different activity than the one the existing
        // wrapper was built for.
        Preconditions.checkState((wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity),
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            // The injector has no members to inject into this fragment.
            OrderCancellationFragment_GeneratedInjector injector = (OrderCancellationFragment_GeneratedInjector) generatedComponent();
        }
    }
    
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // The injector has no members to inject into this fragment.
            OrderCancellationFragment_GeneratedInjector injector = (OrderCancellationFragment_GeneratedInjector) generatedComponent();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory serves its view models and falls back to the fragment's default
        // factory for the rest.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
