/*
 * Gives the account page fragment access to a Hilt dependency component. The component manager is
 * built lazily, under a lock, the first time generatedComponent is called. Each onAttach overload
 * then fetches the component, and the injected flag makes sure this happens only once. The context
 * the fragment hands out, its layout inflater and its default ViewModel factory are all wrapped,
 * so code inside the fragment reaches the fragment's component. getContext relies on
 * ensureContextWrapper having run, and onAttach makes sure it has.
 */
package com.telnedex.beymen.v2.presentation.accountpage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_AccountFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that threads reading the field without the lock see a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_AccountFragment() {}

  public Hilt_AccountFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecked under the lock so two threads that pass the first check still create only one
        // manager.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Fragment.onAttach(Context) may itself call the Activity overload, and the flag is never
    // reset, so this block runs at most once per instance.
    if (!injected) {
      injected = true;
      // The injector declares no members, so only the component's type is checked here
      AccountFragment_GeneratedInjector injector = (AccountFragment_GeneratedInjector) generatedComponent();
      AccountFragment fragment = (AccountFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper wrapper = contextWrapper;
    // Throws IllegalStateException when a wrapper already exists for another activity; a
    // reattached fragment would otherwise keep the old activity's context.
    Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be "
                    + "retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      AccountFragment_GeneratedInjector injector = (AccountFragment_GeneratedInjector) generatedComponent();
      AccountFragment fragment = (AccountFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final Context getContext() {
    // With no base context, null is returned unless the flag stored from FragmentGetContextFix is
    // true; otherwise the wrapper is created if needed and returned.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Holds the result of isFragmentGetContextFixDisabled, which getContext checks once the base
      // context is null.
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public FragmentContextWrapper contextWrapper;

  public boolean contextFixApplied;

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper bound to this fragment, so views inflated through it
    // resolve the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default one and builds Hilt-injected ViewModels, handing other
    // ViewModels to the default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
