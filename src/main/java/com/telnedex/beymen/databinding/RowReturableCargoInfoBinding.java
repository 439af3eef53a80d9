/*
 * Binds the cargo info row. bind looks up four child views by id, throws on the first one missing,
 * and passes them to the private constructor as three TextViews and an ImageView.
 */
package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.beymen.R;

/**
 * View binding of the cargo info row included in the returnable success page: a title, the cargo
 * description, the tracking number and the cargo company logo.
 */
public final class RowReturableCargoInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final ImageView ivCargoImage;

  private RowReturableCargoInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView txtTitle,
      @NonNull TextView txtDesc, @NonNull TextView txtNumber, @NonNull ImageView ivCargoImage) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
    this.txtDesc = txtDesc;
    this.txtNumber = txtNumber;
    this.ivCargoImage = ivCargoImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReturableCargoInfoBinding bind(@NonNull View rootView) {
    // views[i] mirrors ids[i]: indexes 0 to 2 become TextViews and index 3 the ImageView, so any
    // reordering must change both places together.
    int[] ids = {R.id.txtTitle, R.id.txtDesc, R.id.txtNumber, R.id.ivCargoImage};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // Example: with only ivCargoImage absent, the loop passes i = 0, 1 and 2 and throws at i =
      // 3, naming ivCargoImage.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new RowReturableCargoInfoBinding((LinearLayout) rootView, (TextView) views[0],
        (TextView) views[1], (TextView) views[2], (ImageView) views[3]);
  }
}
