package com.telnedex.beymen.databinding;

import android.view.View;

import com.telnedex.beymen.R;

/**
 * The dimming overlay shown over the cart while the gift package dialog is open
 * (layout_gift_pack_overlay, included in fragment_cart as giftPackOverlay).
 */
public class LayoutGiftPackOverlayBinding {
  public final View root;
  public final View overlay;

  private LayoutGiftPackOverlayBinding(View root) {
    this.root = root;
    this.overlay = root.findViewById(R.id.overlay);
  }

  public static LayoutGiftPackOverlayBinding bind(View root) {
    return new LayoutGiftPackOverlayBinding(root);
  }
}
