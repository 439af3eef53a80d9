/*
 * Base binding for the cart summary bottom sheet. It holds the root ConstraintLayout and looks up
 * the cart-detail link by id.
 */
package com.telnedex.beymen.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BottomSheetCartSummaryBinding extends ViewDataBinding {
    public final ConstraintLayout root;
    /** The sheet's "show cart detail" link. */
    public final View btnShoppingSummaryShowCartDetail;

    public BottomSheetCartSummaryBinding(Object obj, View view, ConstraintLayout constraintLayout) {
        super(obj, view, 0);
        this.root = constraintLayout;
        // findViewById returns null when view has no child with that id, so this field may be
        // null.
        this.btnShoppingSummaryShowCartDetail = view.findViewById(com.telnedex.beymen.R.id.btnShoppingSummaryShowCartDetail);
    }
}
