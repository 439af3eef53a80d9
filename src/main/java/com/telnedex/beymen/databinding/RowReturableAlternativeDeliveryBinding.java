/*
 * Binds the alternative delivery row. bind looks up seven child views by id, throws on the first
 * one missing, and passes them, cast to their types, to the private constructor. getRoot returns
 * the root layout.
 */
package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.beymen.R;

/**
 * View binding of the alternative delivery guide row included in the returnable cargo and
 * returnable success pages: a title, a description and an underlined guide link.
 */
public final class RowReturableAlternativeDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView deliveryTitle;

  @NonNull
  public final TextView deliveryText;

  @NonNull
  public final TextView guideLink;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtAlternativeDeliveryDesc;

  @NonNull
  public final TextView txtContent;

  private RowReturableAlternativeDeliveryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView deliveryTitle, @NonNull TextView deliveryText, @NonNull TextView guideLink,
      @NonNull TextView txtTitle, @NonNull TextView txtAlternativeDeliveryDesc, @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.layout = layout;
    this.deliveryTitle = deliveryTitle;
    this.deliveryText = deliveryText;
    this.guideLink = guideLink;
    this.txtTitle = txtTitle;
    this.txtAlternativeDeliveryDesc = txtAlternativeDeliveryDesc;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReturableAlternativeDeliveryBinding bind(@NonNull View rootView) {
    // Order matters: index 0 is cast to LinearLayout and indexes 1 to 6 to TextView below. A new
    // view must therefore go in here and in the constructor call at the same position.
    int[] ids = {R.id.layout, R.id.deliveryTitle, R.id.deliveryText, R.id.guideLink, R.id.txtTitle,
        R.id.txtAlternativeDeliveryDesc, R.id.txtContent};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The loop stops at the first missing id. If deliveryText and guideLink are both absent, it
      // throws at i = 2 and names only deliveryText.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // A view of the wrong type fails here with ClassCastException, not with the missing-view
    // message.
    return new RowReturableAlternativeDeliveryBinding((LinearLayout) rootView, (LinearLayout) views[0],
        (TextView) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5],
        (TextView) views[6]);
  }
}
