package com.telnedex.beymen.v2.presentation.basketimfcards.treasuregiftcard;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Callback that injects its host exactly once, when the activity's context first becomes
 * available.
 */
class Hilt_BasketTreasureGiftCardActivity$1 implements OnContextAvailableListener {
  public final Hilt_BasketTreasureGiftCardActivity host;

  public Hilt_BasketTreasureGiftCardActivity$1(Hilt_BasketTreasureGiftCardActivity host) {
    this.host = host;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // The flag turns repeated callbacks into no-ops and is set before the component is built.
    if (!host.injected) {
      host.injected = true;
      // The injector declares no members, so only the component's type is checked here
      BasketTreasureGiftCardActivity_GeneratedInjector injector = (BasketTreasureGiftCardActivity_GeneratedInjector) host.generatedComponent();
      BasketTreasureGiftCardActivity activity = (BasketTreasureGiftCardActivity) host;
      injector.getClass();
    }
  }
}
