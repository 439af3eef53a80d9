/*
 * Gives OtpActivity its Hilt activity component and a view model factory, so that OtpScreen's
 * hiltViewModel() can build OtpViewModel. The constructor registers a listener, and
 * ComponentActivity fires it during super.onCreate. The listener fetches the component through
 * generatedComponent, which creates the ActivityComponentManager on the first call and reuses it
 * afterwards.
 */
package com.telnedex.beymen.v2.presentation.otp;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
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
   * Null until the first generatedComponent call; volatile so that the unlocked check sees a
   * manager another thread stored.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_OtpActivity() {
    addOnContextAvailableListener(new InjectOnContextAvailable(this));
  }

  @Override
  public final Object generatedComponent() {
    // The check is repeated inside the lock, so two racing callers still store only one manager.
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
    // Hilt view models come from Hilt, and other view models come from the wrapped default
    // factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  static class InjectOnContextAvailable implements OnContextAvailableListener {
    public final Hilt_OtpActivity host;

    public InjectOnContextAvailable(Hilt_OtpActivity host) {
      this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
      // The flag is set first, so a repeated context callback skips the lookup.
      if (!host.injected) {
        host.injected = true;
        // The injector declares no members, so only the component's type is checked here
        OtpActivity_GeneratedInjector injector = (OtpActivity_GeneratedInjector) host.generatedComponent();
        OtpActivity activity = (OtpActivity) host;
        injector.getClass();
      }
    }
  }
}
