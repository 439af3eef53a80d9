/*
 * Gives typed access to one colour row, an image view and a name text view inside a LinearLayout.
 * inflate builds the row from its layout resource, and bind checks for both children before
 * creating the holder.
 */
package com.telnedex.beymen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.beymen.R;

/**
 * View binding for colour_spinner_layout: one colour row with its swatch and name.
 */
public final class ColourSpinnerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivColourImageSpinner;

  @NonNull
  public final TextView tvColourName;

  /**
   * Private: only bind calls it, after both lookups succeed.
   */
  private ColourSpinnerLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivColourImageSpinner, @NonNull TextView tvColourName) {
    this.rootView = rootView;
    this.ivColourImageSpinner = ivColourImageSpinner;
    this.tvColourName = tvColourName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColourSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the row is added to parent after inflation, so parent must then be
   * non-null; the inflater is always told not to attach, so that bind gets the row's own root.
   */
  @NonNull
  public static ColourSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.colour_spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColourSpinnerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If ivColourImageSpinner is missing, the error names it even when tvColourName is missing
    // too, since the lookups stop at the first failure.
    missingId: {
      id = R.id.ivColourImageSpinner;
      ImageView ivColourImageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ivColourImageSpinner == null) {
        break missingId;
      }

      id = R.id.tvColourName;
      TextView tvColourName = ViewBindings.findChildViewById(rootView, id);
      if (tvColourName == null) {
        break missingId;
      }

      return new ColourSpinnerLayoutBinding((LinearLayout) rootView, ivColourImageSpinner, tvColourName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
