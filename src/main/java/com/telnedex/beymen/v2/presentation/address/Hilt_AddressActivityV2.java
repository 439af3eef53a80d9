/*
 * Connects the address activity to a Hilt component. The constructor registers a listener, and
 * that listener fetches the component once the activity has a context. The manager is created
 * lazily with double-checked locking.
 */
package com.telnedex.beymen.v2.presentation.address;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AddressActivityV2 extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile, so a manager assigned inside the lock is visible in full to threads that skip the
   * lock.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_AddressActivityV2() {
    // The listener fires when the activity's context becomes available, which is when the
    // component manager can reach the application.
    addOnContextAvailableListener(new InjectOnContextAvailable(this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second check stops two racing threads from each building a manager.
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt-injected ViewModels are built by Hilt and all others fall
    // through.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  static class InjectOnContextAvailable implements OnContextAvailableListener {
    public final Hilt_AddressActivityV2 host;

    public InjectOnContextAvailable(Hilt_AddressActivityV2 host) {
      this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
      // The flag is never cleared, so repeated context callbacks do the injection work only once.
      if (!host.injected) {
        host.injected = true;
        // The injector declares no members, so only the component's type is checked here
        AddressActivityV2_GeneratedInjector injector = (AddressActivityV2_GeneratedInjector) host.generatedComponent();
        AddressActivityV2 activity = (AddressActivityV2) host;
        injector.getClass();
      }
    }
  }
}
