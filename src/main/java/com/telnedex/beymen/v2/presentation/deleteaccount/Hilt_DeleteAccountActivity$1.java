package com.telnedex.beymen.v2.presentation.deleteaccount;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Callback that injects its host once, when the activity's context first becomes available.
 */
class Hilt_DeleteAccountActivity$1 implements OnContextAvailableListener {
  public final Hilt_DeleteAccountActivity host;

  public Hilt_DeleteAccountActivity$1(Hilt_DeleteAccountActivity host) {
    this.host = host;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // Later callbacks do nothing; the flag is set before the component is requested.
    if (!host.injected) {
      host.injected = true;
      // The injector declares no members, so only the component's type is checked here
      DeleteAccountActivity_GeneratedInjector injector = (DeleteAccountActivity_GeneratedInjector) host.generatedComponent();
      DeleteAccountActivity activity = (DeleteAccountActivity) host;
      injector.getClass();
    }
  }
}
