/*
 * Abstract binding with no view fields; its constructor takes the local field count first and
 * forwards it last to ViewDataBinding.
 */
package com.telnedex.beymen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogChangeCampaignBinding extends ViewDataBinding {
  public DialogChangeCampaignBinding(int _localFieldCount, Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
