package com.telnedex.beymen.v2.presentation.imfrebatecard;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Callback that injects its host once, when the activity's context first becomes available.
 */
class Hilt_ImfRebateCardActivity$1 implements OnContextAvailableListener {
  public final Hilt_ImfRebateCardActivity host;

  public Hilt_ImfRebateCardActivity$1(Hilt_ImfRebateCardActivity host) {
    this.host = host;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // Later callbacks do nothing; the flag is set before the component is requested.
    if (!host.injected) {
      host.injected = true;
      // The injector declares no members, so only the component's type is checked here
      ImfRebateCardActivity_GeneratedInjector injector = (ImfRebateCardActivity_GeneratedInjector) host.generatedComponent();
      ImfRebateCardActivity activity = (ImfRebateCardActivity) host;
      injector.getClass();
    }
  }
}
