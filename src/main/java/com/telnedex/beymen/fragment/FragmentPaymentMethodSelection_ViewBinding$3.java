package com.telnedex.beymen.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Extends DebouncingOnClickListener, so a quick second tap is dropped and bkmClicked runs once.
 */
class FragmentPaymentMethodSelection_ViewBinding$3 extends DebouncingOnClickListener {
  public final FragmentPaymentMethodSelection target;

  public FragmentPaymentMethodSelection_ViewBinding$3(FragmentPaymentMethodSelection target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.bkmClicked();
  }
}
