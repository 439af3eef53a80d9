package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.telnedex.beymen.R;

/**
 * View binding for the One Card header included in the One Card screen: its background image and
 * its button.
 */
public final class LayoutOneCardHeaderBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final View btnHeader;

  private LayoutOneCardHeaderBinding(@NonNull View rootView, @NonNull ImageView imgBg, @NonNull View btnHeader) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.btnHeader = btnHeader;
  }

  @NonNull
  public static LayoutOneCardHeaderBinding bind(@NonNull View rootView) {
    return new LayoutOneCardHeaderBinding(rootView, rootView.findViewById(R.id.imgBg), rootView.findViewById(R.id.btnHeader));
  }
}
