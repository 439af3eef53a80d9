package com.telnedex.beymen.v2.presentation.otp;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Callback that injects its host once, when the activity's context first becomes available.
 */
class Hilt_OtpActivity$1 implements OnContextAvailableListener {
  public final Hilt_OtpActivity host;

  public Hilt_OtpActivity$1(Hilt_OtpActivity host) {
    this.host = host;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // Later callbacks do nothing; the flag is set before the component is requested.
    if (!host.injected) {
      host.injected = true;
      // The injector declares no members, so only the component's type is checked here
      OtpActivity_GeneratedInjector injector = (OtpActivity_GeneratedInjector) host.generatedComponent();
      OtpActivity activity = (OtpActivity) host;
      injector.getClass();
    }
  }
}
