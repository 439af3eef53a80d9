package com.telnedex.beymen.v2.presentation.address;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Callback that injects its host once, when the activity's context becomes available.
 */
class Hilt_AddressActivityV2$1 implements OnContextAvailableListener {
  public final Hilt_AddressActivityV2 host;

  public Hilt_AddressActivityV2$1(Hilt_AddressActivityV2 host) {
    this.host = host;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // The flag makes repeated callbacks a no-op; it is set before the component is built.
    if (!host.injected) {
      host.injected = true;
      // The injector declares no members, so only the component's type is checked here
      AddressActivityV2_GeneratedInjector injector = (AddressActivityV2_GeneratedInjector) host.generatedComponent();
      AddressActivityV2 activity = (AddressActivityV2) host;
      injector.getClass();
    }
  }
}
