package com.telnedex.beymen.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Callback that injects its host exactly once, when the context becomes available.
 */
class Hilt_HomeActivity$1 implements OnContextAvailableListener {
  public final Hilt_HomeActivity host;

  public Hilt_HomeActivity$1(Hilt_HomeActivity host) {
    this.host = host;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (!host.injectedHome) {
      host.injectedHome = true;
      HomeActivity_GeneratedInjector injector = (HomeActivity_GeneratedInjector) host.generatedComponent();
      injector.getClass();
    }
  }
}
