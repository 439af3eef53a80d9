package com.telnedex.beymen.v2.presentation.otp;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for OtpActivity on ComponentActivity; injects through a context-available
 * callback.
 */
public abstract class Hilt_OtpActivity extends ComponentActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the unlocked null check never observes a half-built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_OtpActivity() {
    // Registered in the constructor so injection happens before the subclass's onCreate body.
    addOnContextAvailableListener(new Hilt_OtpActivity$1(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking creates the manager once and skips the lock afterwards.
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
