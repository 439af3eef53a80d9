/*
 * Binds the views of a layout rooted at a LinearLayout and keeps three of its TextViews as public
 * final fields. bind() looks up each required child by ID in a fixed order and builds the holder
 * only when every lookup succeeds. The constructor only stores the views it is given, so calling
 * it directly skips those checks.
 */
package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.telnedex.beymen.R;

public final class UserCheckCustomerVerificationBinding {
  public final LinearLayout root;

  public final TextView tvDesc;

  public final TextView tvTitle;

  public final TextView tvVerification;

  public UserCheckCustomerVerificationBinding(LinearLayout root, TextView tvDesc, TextView tvTitle,
      TextView tvVerification) {
    this.root = root;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvVerification = tvVerification;
  }

  public static UserCheckCustomerVerificationBinding bind(View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. Because id always
    // holds the ID looked up last, the exception names the first missing view.
    missingId: {
      id = R.id.ivVerification;
      ImageView ivVerification = ViewBindings.findChildViewById(rootView, id);
      if (ivVerification == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVerification;
      TextView tvVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvVerification == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other view type fails this cast with a
      // ClassCastException.
      return new UserCheckCustomerVerificationBinding((LinearLayout) rootView, tvDesc, tvTitle,
          tvVerification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
