/*
 * Abstract data binding of the delivery and refund screen. Subclasses pass in the views found in
 * the layout, and the constructor stores each one in a final field.
 */
package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of the delivery and refund page: the toolbar, the seller list with its note, and the content list.
 */
public abstract class ActivityDeliveryRefundBinding extends ViewDataBinding {
    /**
     * An included layout, so it is held as its own binding.
     */
    public final ToolbarBackTitleBinding toolbar;
    public final LinearLayout sellerLayout;
    public final RecyclerView rvSeller;
    public final View sellerNoteDivider;
    public final TextView tvSellerNote;
    public final RecyclerView rvContent;

    public ActivityDeliveryRefundBinding(Object _bindingComponent, View _root, ToolbarBackTitleBinding toolbar, LinearLayout sellerLayout, RecyclerView rvSeller, View sellerNoteDivider, TextView tvSellerNote, RecyclerView rvContent) {
        // A count of zero means this binding tracks no observable fields of its own.
        super(_bindingComponent, _root, 0);
        this.toolbar = toolbar;
        this.sellerLayout = sellerLayout;
        this.rvSeller = rvSeller;
        this.sellerNoteDivider = sellerNoteDivider;
        this.tvSellerNote = tvSellerNote;
        this.rvContent = rvContent;
    }
}
