package com.telnedex.beymen.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Callback that injects its host exactly once, when the context becomes available.
 */
class Hilt_BaseActivity$1 implements OnContextAvailableListener {
  public final Hilt_BaseActivity host;

  public Hilt_BaseActivity$1(Hilt_BaseActivity host) {
    this.host = host;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (!host.injected) {
      host.injected = true;
      BaseActivity_GeneratedInjector injector = (BaseActivity_GeneratedInjector) host.generatedComponent();
      injector.getClass();
    }
  }
}
