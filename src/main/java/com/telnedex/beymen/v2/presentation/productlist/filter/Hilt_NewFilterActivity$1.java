package com.telnedex.beymen.v2.presentation.productlist.filter;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_NewFilterActivity$1 implements OnContextAvailableListener {
  public final Hilt_NewFilterActivity owner;

  public Hilt_NewFilterActivity$1(final NewFilterActivity owner) {
    this.owner = owner;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // The flag keeps injection to a single run if the context becomes available more than once.
    if (!owner.injected) {
      owner.injected = true;
      // Reading generatedComponent here creates the activity's component on first use.
      NewFilterActivity_GeneratedInjector injector = (NewFilterActivity_GeneratedInjector) owner.generatedComponent();
      NewFilterActivity activity = (NewFilterActivity) owner;
    }
  }
}
