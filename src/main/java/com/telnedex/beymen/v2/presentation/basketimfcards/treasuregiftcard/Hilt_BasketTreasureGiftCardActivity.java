package com.telnedex.beymen.v2.presentation.basketimfcards.treasuregiftcard;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for BasketTreasureGiftCardActivity on ComponentActivity; injection runs from a
 * context-available callback.
 */
public abstract class Hilt_BasketTreasureGiftCardActivity extends ComponentActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the unlocked null check in generatedComponent sees a complete manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_BasketTreasureGiftCardActivity() {
    // Added in the constructor so it fires before the subclass's own onCreate code.
    addOnContextAvailableListener(new Hilt_BasketTreasureGiftCardActivity$1(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: one manager only, and no locking once it has been created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so ViewModels can be created through the Hilt factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
