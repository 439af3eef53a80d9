package com.telnedex.beymen.v2.presentation.basket;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for BasketActivity; injection waits for the context-available callback added in the
 * constructor.
 */
public abstract class Hilt_BasketActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the unlocked null check sees a fully constructed manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_BasketActivity() {
    // Must be added in the constructor to run before the subclass's onCreate code.
    addOnContextAvailableListener(new Hilt_BasketActivity$1(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: at most one manager, and no lock once it exists.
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
