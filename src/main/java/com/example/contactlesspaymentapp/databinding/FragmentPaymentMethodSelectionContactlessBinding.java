/*
 * Inflates fragment_payment_method_selection_contactless and exposes ten of its child views as
 * final fields: two titles, a RecyclerView and seven plain views. Construction always goes through
 * bind, after inflation or from an existing view; bind casts the root to LinearLayout and looks
 * each child up by id. The binding wires no clicks or adapters, so how each view reacts is set by
 * its holder.
 */
package com.example.contactlesspaymentapp.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.example.contactlesspaymentapp.R;
import android.view.View;

/**
 * View binding for fragment_payment_method_selection_contactless.
 */
public final class FragmentPaymentMethodSelectionContactlessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TWSelectCreditCardTitle;

  /**
   * Seven of the ten fields are plain View, so click listeners and visibility can be set directly;
   * a cast is needed only for container-specific methods.
   */
  @NonNull
  public final View creditCardMC;

  @NonNull
  public final View creditCardCL;

  @NonNull
  public final TextView TWSelectMasterpassTitle;

  @NonNull
  public final View CLMasterpassList;

  @NonNull
  public final View CLMasterpassCardListInfo;

  /**
   * Needs an adapter and a layout manager from the caller before it displays any rows.
   */
  @NonNull
  public final RecyclerView rvMpCards;

  @NonNull
  public final View otherPayMethodMC;

  @NonNull
  public final View bkmCL;

  @NonNull
  public final View garantiPayCL;

  private FragmentPaymentMethodSelectionContactlessBinding(@NonNull LinearLayout rootView, @NonNull TextView TWSelectCreditCardTitle, @NonNull View creditCardMC, @NonNull View creditCardCL, @NonNull TextView TWSelectMasterpassTitle, @NonNull View CLMasterpassList, @NonNull View CLMasterpassCardListInfo, @NonNull RecyclerView rvMpCards, @NonNull View otherPayMethodMC, @NonNull View bkmCL, @NonNull View garantiPayCL) {
    this.rootView = rootView;
    this.TWSelectCreditCardTitle = TWSelectCreditCardTitle;
    this.creditCardMC = creditCardMC;
    this.creditCardCL = creditCardCL;
    this.TWSelectMasterpassTitle = TWSelectMasterpassTitle;
    this.CLMasterpassList = CLMasterpassList;
    this.CLMasterpassCardListInfo = CLMasterpassCardListInfo;
    this.rvMpCards = rvMpCards;
    this.otherPayMethodMC = otherPayMethodMC;
    this.bkmCL = bkmCL;
    this.garantiPayCL = garantiPayCL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMethodSelectionContactlessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent LayoutParams apply to the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentMethodSelectionContactlessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is this layout's root, the view bind casts to
    // LinearLayout; attaching happens next only if requested.
    View root = inflater.inflate(R.layout.fragment_payment_method_selection_contactless, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentMethodSelectionContactlessBinding bind(@NonNull View rootView) {
    // Eleven arguments in constructor order with the root first; seven share the View type, so a
    // misordered lookup would still compile.
    return new FragmentPaymentMethodSelectionContactlessBinding((LinearLayout) rootView, (TextView) rootView.findViewById(R.id.TWSelectCreditCardTitle), (View) rootView.findViewById(R.id.creditCardMC), (View) rootView.findViewById(R.id.creditCardCL), (TextView) rootView.findViewById(R.id.TWSelectMasterpassTitle), (View) rootView.findViewById(R.id.CLMasterpassList), (View) rootView.findViewById(R.id.CLMasterpassCardListInfo), (RecyclerView) rootView.findViewById(R.id.rvMpCards), (View) rootView.findViewById(R.id.otherPayMethodMC), (View) rootView.findViewById(R.id.bkmCL), (View) rootView.findViewById(R.id.garantiPayCL));
  }
}
