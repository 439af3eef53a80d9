/*
 * Sets up Hilt for ReturnRequestFragment. On attach it wraps the host context and injects the
 * fragment, and getContext and view inflation then use that same wrapper. The component manager is
 * created lazily under a lock and shared by generatedComponent and inject. getContext returns null
 * only while the fragment has no context of its own and the flag read from FragmentGetContextFix
 * is false. In AndroidX, onAttach(Context) also calls onAttach(Activity), so both overrides can
 * run for one attach; each step is guarded so that only one wrapper is built and injection happens
 * once.
 */
package com.telnedex.beymen.v2.presentation.returnrequest;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base class of {@link ReturnRequestFragment} that creates its Hilt component, injects it once
 * and wraps its context.
 */
public abstract class Hilt_ReturnRequestFragment extends Fragment implements GeneratedComponentManager {
  // Context wrapper, or null until it is first created.
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Set at the same moment as the wrapper, from
   * FragmentGetContextFix.isFragmentGetContextFixDisabled. When true, getContext keeps returning
   * the wrapper after the fragment's own context is gone.
   */
  public boolean contextFixApplied;

  /**
   * Volatile so that the unlocked null check in componentManager sees a fully built manager that
   * another thread published.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_ReturnRequestFragment() {
  }

  @Override
  @Nullable
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @NonNull
  public FragmentComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops two threads that both saw null from building two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  @Nullable
  public final Context getContext() {
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  @NonNull
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Runs only while no wrapper exists, so a repeated attach keeps the first wrapper and the
      // flag read with it.
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  @NonNull
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a Hilt wrapper as its context lets views inflated for this
    // fragment reach its component.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected void inject() {
    // The flag is set before the cast, so the second call of a paired or repeated attach does
    // nothing here.
    if (!injected) {
      injected = true;
      ReturnRequestFragment_GeneratedInjector injector =
          (ReturnRequestFragment_GeneratedInjector) generatedComponent();
    }
  }

  public Hilt_ReturnRequestFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @CallSuper
  @SuppressWarnings("deprecation")
  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // A re-attach is accepted only for the activity that the existing wrapper was built around.
    // Moving the fragment to a new activity fails this check, because the cached wrapper and
    // component still point to the old one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
        + " retained.");
    ensureContextWrapper();
    inject();
  }
}
