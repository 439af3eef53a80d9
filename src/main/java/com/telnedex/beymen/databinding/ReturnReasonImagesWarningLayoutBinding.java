package com.telnedex.beymen.databinding;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Binding of the included images warning layout; its callers only show or hide the root.
 */
public final class ReturnReasonImagesWarningLayoutBinding {
  public final LinearLayoutCompat root;

  public ReturnReasonImagesWarningLayoutBinding(LinearLayoutCompat root) {
    this.root = root;
  }
}
