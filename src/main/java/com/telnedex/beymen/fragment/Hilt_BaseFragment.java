/*
 * Hilt support layer under BaseFragment. It lazily creates a FragmentComponentManager, wraps the
 * fragment's context in a FragmentContextWrapper so that getContext and inflated views see the
 * Hilt context, and runs one-time injection on attach. The first onAttach builds the wrapper and
 * then injects, in that order. The wrapper is kept for the fragment's life, so a later attach to a
 * different activity is rejected.
 */
package com.telnedex.beymen.fragment;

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

abstract class Hilt_BaseFragment extends Fragment implements GeneratedComponentManager {

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextReady;
    public boolean injected = false;

    public Hilt_BaseFragment() {
    }

    public Hilt_BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }


    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock over a volatile field builds the manager once
        // even when threads race; later calls skip the lock.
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
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // contextReady is true only when Hilt's getContext fix is disabled, which lets
            // getContext keep returning the wrapper after the base context is gone.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectIfNeeded() {
        if (!injected) {
            // The flag is set before the cast, so injection is attempted at most once even if a
            // later step throws.
            injected = true;
            // The injector has nothing to inject; only the component and this fragment are checked
            BaseFragment_GeneratedInjector injector = (BaseFragment_GeneratedInjector) generatedComponent();
            BaseFragment fragment = (BaseFragment) this;
            injector.getClass();
        }
    }

    @Override
    public Context getContext() {
        // Returns null while there is no base context unless the fix is disabled; otherwise the
        // wrapper is created on first use and returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Throws IllegalStateException when an existing wrapper belongs to a different activity
        // than the one now attaching.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a wrapper context gives views inflated for this fragment the
        // Hilt fragment context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that ViewModels created for this fragment go through Hilt's
        // fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
