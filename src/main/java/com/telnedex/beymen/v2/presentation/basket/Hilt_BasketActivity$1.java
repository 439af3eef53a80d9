package com.telnedex.beymen.v2.presentation.basket;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Callback that injects its host exactly once, when the context becomes available.
 */
class Hilt_BasketActivity$1 implements OnContextAvailableListener {
  public final Hilt_BasketActivity host;

  public Hilt_BasketActivity$1(Hilt_BasketActivity host) {
    this.host = host;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // Repeated callbacks are skipped; the flag is set before building the component.
    if (!host.injected) {
      host.injected = true;
      // The injector declares no members, so only the component's type is checked here
      BasketActivity_GeneratedInjector injector = (BasketActivity_GeneratedInjector) host.generatedComponent();
      BasketActivity activity = (BasketActivity) host;
      injector.getClass();
    }
  }
}
