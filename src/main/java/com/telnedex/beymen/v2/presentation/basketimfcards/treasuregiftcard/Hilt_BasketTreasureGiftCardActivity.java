/*
 * Connects the treasure gift card activity, a ComponentActivity, to a Hilt component. A listener
 * added in the constructor fetches the component once a context exists, and a flag keeps that to a
 * single run. The component manager is created on first use under a lock.
 */
package com.telnedex.beymen.v2.presentation.basketimfcards.treasuregiftcard;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_BasketTreasureGiftCardActivity extends ComponentActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile, pairing with the lock so a manager assigned by one thread is seen fully built by
   * others.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_BasketTreasureGiftCardActivity() {
    // Registered at construction so the listener is in place before the activity's context becomes
    // available.
    addOnContextAvailableListener(new InjectOnContextAvailable(this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again under the lock because another thread may have created the manager while
        // this one waited.
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is wrapped, so ViewModels injected by Hilt come from Hilt and the rest
    // from the default.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  static class InjectOnContextAvailable implements OnContextAvailableListener {
    public final Hilt_BasketTreasureGiftCardActivity host;

    public InjectOnContextAvailable(Hilt_BasketTreasureGiftCardActivity host) {
      this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
      // Set first, so a repeated context callback sees true and skips fetching the component
      // again.
      if (!host.injected) {
        host.injected = true;
        // The injector declares no members, so only the component's type is checked here
        BasketTreasureGiftCardActivity_GeneratedInjector injector = (BasketTreasureGiftCardActivity_GeneratedInjector) host.generatedComponent();
        BasketTreasureGiftCardActivity activity = (BasketTreasureGiftCardActivity) host;
        injector.getClass();
      }
    }
  }
}
