package com.telnedex.beymen.v2.presentation.basketimfcards.rebatecard;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Callback that injects its host once, when the activity's context first becomes available.
 */
class Hilt_BasketRebateCardActivity$1 implements OnContextAvailableListener {
  public final Hilt_BasketRebateCardActivity host;

  public Hilt_BasketRebateCardActivity$1(Hilt_BasketRebateCardActivity host) {
    this.host = host;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // Later callbacks do nothing; the flag is set before the component is requested.
    if (!host.injected) {
      host.injected = true;
      // The injector declares no members, so only the component's type is checked here
      BasketRebateCardActivity_GeneratedInjector injector = (BasketRebateCardActivity_GeneratedInjector) host.generatedComponent();
      BasketRebateCardActivity activity = (BasketRebateCardActivity) host;
      injector.getClass();
    }
  }
}
