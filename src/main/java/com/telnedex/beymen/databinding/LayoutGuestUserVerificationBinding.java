/*
 * Wraps the guest verification banner: bind looks up its single button under the given root and
 * keeps the root as a RelativeLayout for getRoot.
 */
package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.beymen.R;

/**
 * View binding of the guest verification banner included in the checkout success page.
 */
public final class LayoutGuestUserVerificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGuestVerification;

  private LayoutGuestUserVerificationBinding(@NonNull RelativeLayout rootView, @NonNull Button btnGuestVerification) {
    this.rootView = rootView;
    this.btnGuestVerification = btnGuestVerification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuestUserVerificationBinding bind(@NonNull View rootView) {
    int id = R.id.btnGuestVerification;
    // findChildViewById searches the root's children, not the root itself, so the button has to be
    // a descendant.
    Button btnGuestVerification = ViewBindings.findChildViewById(rootView, id);
    if (btnGuestVerification == null) {
      // getResourceName returns the full package:type/entry name, so the message points straight
      // at the missing id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the layout's root is not a RelativeLayout.
    return new LayoutGuestUserVerificationBinding((RelativeLayout) rootView, btnGuestVerification);
  }
}
