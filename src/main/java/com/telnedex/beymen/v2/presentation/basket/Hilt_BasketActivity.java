/*
 * Connects the basket activity to a Hilt component. A listener registered in the constructor
 * fetches the component once a context exists. The manager is created on first use under a lock,
 * and the default ViewModel factory is routed through Hilt.
 */
package com.telnedex.beymen.v2.presentation.basket;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_BasketActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile, so a manager set inside the lock is seen fully built by threads that read it without
   * locking.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_BasketActivity() {
    // The listener holds this instance and runs when the activity's context becomes available.
    addOnContextAvailableListener(new InjectOnContextAvailable(this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecked inside the lock, so concurrent first calls create a single manager.
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default one, serving injected ViewModels and delegating all others.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  static class InjectOnContextAvailable implements OnContextAvailableListener {
    public final Hilt_BasketActivity host;

    public InjectOnContextAvailable(Hilt_BasketActivity host) {
      this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
      // Set before the component is fetched, so later context callbacks skip this block.
      if (!host.injected) {
        host.injected = true;
        // The injector declares no members, so only the component's type is checked here
        BasketActivity_GeneratedInjector injector = (BasketActivity_GeneratedInjector) host.generatedComponent();
        BasketActivity activity = (BasketActivity) host;
        injector.getClass();
      }
    }
  }
}
