/*
 * Wraps the two_lines_spinner_layout views: a LinearLayout root with two text views. Both inflate
 * overloads end in bind, which finds each text view by id and throws if either is absent, naming
 * the first missing id.
 */
package com.telnedex.beymen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.beymen.R;

/**
 * View binding for two_lines_spinner_layout: a card name above its number.
 */
public final class TwoLinesSpinnerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView spinnerItem;

  @NonNull
  public final TextView spinnerItem2;

  private TwoLinesSpinnerLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView spinnerItem, @NonNull TextView spinnerItem2) {
    this.rootView = rootView;
    this.spinnerItem = spinnerItem;
    this.spinnerItem2 = spinnerItem2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoLinesSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoLinesSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // what bind needs; attaching is then done by hand with addView.
    View root = inflater.inflate(R.layout.two_lines_spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoLinesSpinnerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the error path knows which one failed.
    missingId: {
      id = R.id.spinnerItem;
      TextView spinnerItem = ViewBindings.findChildViewById(rootView, id);
      if (spinnerItem == null) {
        break missingId;
      }

      id = R.id.spinnerItem2;
      TextView spinnerItem2 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerItem2 == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws ClassCastException.
      return new TwoLinesSpinnerLayoutBinding((LinearLayout) rootView, spinnerItem, spinnerItem2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
