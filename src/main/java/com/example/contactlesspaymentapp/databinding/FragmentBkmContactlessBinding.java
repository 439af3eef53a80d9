/*
 * Inflates fragment_bkm_contactless and gathers five of its child views into final fields after
 * casting the root to LinearLayout. The one-argument inflate delegates with no parent and no
 * attachment, the three-argument one inflates and optionally adds the root to the parent, and bind
 * does the id lookups, so every path yields a fully filled binding from one root view.
 */
package com.example.contactlesspaymentapp.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.example.contactlesspaymentapp.R;
import android.view.View;

/**
 * View binding for fragment_bkm_contactless.
 */
public final class FragmentBkmContactlessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as plain View, so callers get visibility and click handling without a cast but no
   * container-specific methods.
   */
  @NonNull
  public final View cardViewInvoiceInfo;

  @NonNull
  public final View rlPreInfo;

  @NonNull
  public final View rlContract;

  @NonNull
  public final CheckBox cbAgreementApproval;

  @NonNull
  public final Button btnMakePayment;

  private FragmentBkmContactlessBinding(@NonNull LinearLayout rootView, @NonNull View cardViewInvoiceInfo, @NonNull View rlPreInfo, @NonNull View rlContract, @NonNull CheckBox cbAgreementApproval, @NonNull Button btnMakePayment) {
    this.rootView = rootView;
    this.cardViewInvoiceInfo = cardViewInvoiceInfo;
    this.rlPreInfo = rlPreInfo;
    this.rlContract = rlContract;
    this.cbAgreementApproval = cbAgreementApproval;
    this.btnMakePayment = btnMakePayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBkmContactlessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBkmContactlessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot true would hand back the parent instead of this layout's root,
    // which bind could not use; false avoids that, and the addView call below does the attaching
    // instead.
    View root = inflater.inflate(R.layout.fragment_bkm_contactless, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBkmContactlessBinding bind(@NonNull View rootView) {
    return new FragmentBkmContactlessBinding((LinearLayout) rootView, (View) rootView.findViewById(R.id.cardViewInvoiceInfo), (View) rootView.findViewById(R.id.rlPreInfo), (View) rootView.findViewById(R.id.rlContract), (CheckBox) rootView.findViewById(R.id.cbAgreementApproval), (Button) rootView.findViewById(R.id.btnMakePayment));
  }
}
