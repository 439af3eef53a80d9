/*
 * Inflates fragment_order_completed_contactless and exposes its root plus two buttons and one
 * plain view as final fields. The one-argument inflate forwards with no parent; the three-argument
 * one inflates unattached, adds the root to the parent when asked, and hands it to bind, which
 * casts it to LinearLayout and resolves the three ids.
 */
package com.example.contactlesspaymentapp.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.example.contactlesspaymentapp.R;
import android.view.View;

/**
 * View binding for fragment_order_completed_contactless.
 */
public final class FragmentOrderCompletedContactlessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReturnHome;

  /**
   * Plain View, so it can be shown or hidden with setVisibility without knowing its concrete
   * class.
   */
  @NonNull
  public final View CWGarantiPayInstallment;

  @NonNull
  public final Button BTNExtraInstallment;

  /**
   * Private; only bind calls it, after all three lookups have run.
   */
  private FragmentOrderCompletedContactlessBinding(@NonNull LinearLayout rootView, @NonNull Button btnReturnHome, @NonNull View CWGarantiPayInstallment, @NonNull Button BTNExtraInstallment) {
    this.rootView = rootView;
    this.btnReturnHome = btnReturnHome;
    this.CWGarantiPayInstallment = CWGarantiPayInstallment;
    this.BTNExtraInstallment = BTNExtraInstallment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderCompletedContactlessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderCompletedContactlessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_completed_contactless, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderCompletedContactlessBinding bind(@NonNull View rootView) {
    // Arguments follow constructor order: the root, then the two buttons on either side of the
    // plain view.
    return new FragmentOrderCompletedContactlessBinding((LinearLayout) rootView, (Button) rootView.findViewById(R.id.btnReturnHome), (View) rootView.findViewById(R.id.CWGarantiPayInstallment), (Button) rootView.findViewById(R.id.BTNExtraInstallment));
  }
}
