/*
 * Binds the payment screen's content frame and close label into the activity's fields when this
 * binding is constructed, and clears those fields again on unbind.
 */
package com.telnedex.beymen.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnedex.beymen.R;

public class ActivityPayment_ViewBinding implements Unbinder {
  public ActivityPayment target;

  public ActivityPayment_ViewBinding(ActivityPayment target, View source) {
    this.target = target;

    target.flContent = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'flContent'", FrameLayout.class);
    target.tvClose3D = Utils.findRequiredViewAsType(source, R.id.tvClose3D, "field 'tvClose3D'", TextView.class);
  }

  @Override
  public final void unbind() {
    ActivityPayment target = this.target;
    // target is set to null right after this check, so the check makes any second unbind call fail
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;
    target.tvClose3D = null;
  }
}
