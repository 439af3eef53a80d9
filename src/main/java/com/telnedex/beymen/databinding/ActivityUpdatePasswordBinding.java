/*
 * Wraps the update password layout in a typed holder. inflate creates the view tree from the
 * layout resource, and bind checks that all nine named children exist before building the object.
 * bind fails with a NullPointerException naming the first id it cannot find, so no partly filled
 * binding is ever returned.
 */
package com.telnedex.beymen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.beymen.R;

/**
 * View binding for activity_update_password: the form, its buttons and the OTP resend timer.
 */
public final class ActivityUpdatePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnChangePassword;

  @NonNull
  public final AppCompatButton btnGoShopping;

  @NonNull
  public final ConstraintLayout clChangePassword;

  @NonNull
  public final ConstraintLayout clSuccessContainer;

  @NonNull
  public final AppCompatEditText etOtp;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etPasswordAgain;

  @NonNull
  public final AppCompatTextView tvReagainOTP;

  @NonNull
  public final AppCompatTextView tvReminingTime;

  /**
   * Unlike bind, this public constructor does no lookups, so a caller using it directly must pass
   * views that really belong to rootView.
   */
  public ActivityUpdatePasswordBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnChangePassword, @NonNull AppCompatButton btnGoShopping, @NonNull ConstraintLayout clChangePassword, @NonNull ConstraintLayout clSuccessContainer, @NonNull AppCompatEditText etOtp, @NonNull AppCompatEditText etPassword, @NonNull AppCompatEditText etPasswordAgain, @NonNull AppCompatTextView tvReagainOTP, @NonNull AppCompatTextView tvReminingTime) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.btnGoShopping = btnGoShopping;
    this.clChangePassword = clChangePassword;
    this.clSuccessContainer = clSuccessContainer;
    this.etOtp = etOtp;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
    this.tvReagainOTP = tvReagainOTP;
    this.tvReminingTime = tvReminingTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no LayoutParams from its XML until it is added to
   * a container.
   */
  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: with true the inflater returns the parent, and bind must
    // receive the layout's own root.
    View root = inflater.inflate(R.layout.activity_update_password, parent, false);
    // Adding by hand gives the same result as attaching during inflation; parent may be null only
    // when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a check fails and breaks out, the
    // message below names exactly that id; for example, a layout without etPasswordAgain fails on
    // the seventh lookup even if tvReagainOTP is also absent.
    missingId: {
      id = R.id.btnChangePassword;
      AppCompatButton btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.btnGoShopping;
      AppCompatButton btnGoShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnGoShopping == null) {
        break missingId;
      }

      id = R.id.clChangePassword;
      ConstraintLayout clChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (clChangePassword == null) {
        break missingId;
      }

      id = R.id.clSuccessContainer;
      ConstraintLayout clSuccessContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSuccessContainer == null) {
        break missingId;
      }

      id = R.id.etOtp;
      AppCompatEditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.etPassword;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPasswordAgain;
      AppCompatEditText etPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordAgain == null) {
        break missingId;
      }

      id = R.id.tvReagainOTP;
      AppCompatTextView tvReagainOTP = ViewBindings.findChildViewById(rootView, id);
      if (tvReagainOTP == null) {
        break missingId;
      }

      id = R.id.tvReminingTime;
      AppCompatTextView tvReminingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReminingTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ActivityUpdatePasswordBinding((ConstraintLayout) rootView, btnChangePassword, btnGoShopping, clChangePassword, clSuccessContainer, etOtp, etPassword, etPasswordAgain, tvReagainOTP, tvReminingTime);
    }
    // getResourceName turns the numeric id into its package:id/name text for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
