/*
 * Abstract binding for an address picker sheet that exposes its list, title, new-address text and
 * select button, and watches no observable fields.
 */
package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentAddressSheetBinding extends ViewDataBinding {
  public static final int NO_ID = 0;

  /**
   * Filled from the view with id btnSelectAddress; likewise, the list, new-address text and title
   * come from rvItems, tvNewAddress and tvTitle.
   */
  public final Button selectAddressButton;

  public final RecyclerView itemsRecyclerView;

  public final TextView newAddressText;

  public final TextView titleText;

  public FragmentAddressSheetBinding(Object _bindingComponent, View _root,
      Button selectAddressButton, RecyclerView itemsRecyclerView, TextView newAddressText,
      TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.selectAddressButton = selectAddressButton;
    this.itemsRecyclerView = itemsRecyclerView;
    this.newAddressText = newAddressText;
    this.titleText = titleText;
  }
}
