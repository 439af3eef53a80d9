package com.telnedex.beymen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the One Card process screen: the header and the account and verification
 * sections, each an included layout; no bound variables.
 */
public abstract class ActivityNewOneCardBinding extends ViewDataBinding {
  public final LayoutOneCardHeaderBinding layoutHeader;

  public final LayoutOneCardSectionBinding layoutAccount;

  public final LayoutOneCardSectionBinding layoutVerification;

  public ActivityNewOneCardBinding(Object _bindingComponent, View _root, LayoutOneCardHeaderBinding layoutHeader,
      LayoutOneCardSectionBinding layoutAccount, LayoutOneCardSectionBinding layoutVerification) {
    // Zero local observable fields are tracked by this binding.
    super(_bindingComponent, _root, 0);
    this.layoutHeader = layoutHeader;
    this.layoutAccount = layoutAccount;
    this.layoutVerification = layoutVerification;
  }
}
