package com.telnedex.beymen.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the registered-account warning included in the add-address form; the form
 * binding checks its login button and hands the root over.
 */
public final class RegisteredAccountWarningLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  public RegisteredAccountWarningLayoutBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
