package com.telnedex.beymen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.beymen.R;

/**
 * View binding for activity_update_password: the form buttons and the OTP resend timer.
 */
public final class ActivityUpdatePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final Button btnGoShopping;

  @NonNull
  public final TextView tvReagainOTP;

  @NonNull
  public final TextView tvReminingTime;

  private ActivityUpdatePasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnChangePassword, @NonNull Button btnGoShopping, @NonNull TextView tvReagainOTP, @NonNull TextView tvReminingTime) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.btnGoShopping = btnGoShopping;
    this.tvReagainOTP = tvReagainOTP;
    this.tvReminingTime = tvReminingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_update_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnChangePassword;
      Button btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.btnGoShopping;
      Button btnGoShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnGoShopping == null) {
        break missingId;
      }

      id = R.id.tvReagainOTP;
      TextView tvReagainOTP = ViewBindings.findChildViewById(rootView, id);
      if (tvReagainOTP == null) {
        break missingId;
      }

      id = R.id.tvReminingTime;
      TextView tvReminingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReminingTime == null) {
        break missingId;
      }

      return new ActivityUpdatePasswordBinding((LinearLayout) rootView, btnChangePassword, btnGoShopping, tvReagainOTP, tvReminingTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
