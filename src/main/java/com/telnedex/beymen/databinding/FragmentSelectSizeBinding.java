/*
 * Holds typed references to the size selection views: the product header, a price block with
 * discount, notes and promotions, color and size sections with the size list, and the add-to-cart,
 * favorite and close controls. A subclass passes a local field count and thirty-one views, and the
 * constructor forwards the count to ViewDataBinding and stores each view. The two static inflate
 * methods create that subclass for fragment_select_size through DataBindingUtil.
 */
package com.telnedex.beymen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.beymen.R;

/**
 * Base binding for the size selection layout, with one field for each view that has an id.
 */
public abstract class FragmentSelectSizeBinding extends ViewDataBinding {
    public final LinearLayout llProduct;
    public final ImageView ivProductImage;
    public final TextView tvProductName;
    public final TextView tvProductDescription;
    public final LinearLayout llPriceContainer;
    public final LinearLayout llProductDetailDiscountRate;
    public final TextView productDetailDiscountRate;
    /**
     * tvPrice1, tvPrice2 and tvPrice3 are three separate TextViews, and this binding writes no
     * text to any of them.
     */
    public final TextView tvPrice1;
    public final TextView tvPrice2;
    public final LinearLayout llPriceNotes;
    public final TextView tvPriceNote;
    public final TextView tvPrice3;
    public final LinearLayout llPricePromotions;
    /**
     * The only RelativeLayout among the fields, so the view under its id must be a RelativeLayout
     * or the subclass's cast fails.
     */
    public final RelativeLayout rlPromotions;
    public final TextView tvPriceNotePromotions;
    public final TextView tvPricePromotions;
    public final LinearLayout layoutColor;
    public final TextView tvColorTitle;
    public final TextView tvColorView;
    public final LinearLayout llSizeSelectionContainer;
    public final LinearLayout layoutSize;
    public final TextView tvSizeTitle;
    public final TextView tvSizeSelectionView;
    public final TextView tvSizeStockOutTitle;
    /**
     * The only RecyclerView in this binding; no adapter or layout manager is set here.
     */
    public final RecyclerView rvSelectSize;
    public final TextView tvSizeInfoTitle;
    public final LinearLayout addLayout;
    /**
     * This binding sets no click listeners on either button.
     */
    public final Button addToCartButton;
    public final Button addToFavoriteButton;
    public final LinearLayout layoutDetail;
    /**
     * Held as an ImageView, so the close control is an image rather than a Button.
     */
    public final ImageView ivCloseSizeSelectionButton;

    /**
     * Unlike the other base bindings with view fields shown here, this one takes the local field
     * count as a parameter. The 31 views that follow must come in field order; neighbors of the
     * same type, such as tvPrice1 and tvPrice2, can be swapped without a compile error.
     */
    public FragmentSelectSizeBinding(int _localFieldCount, Object _bindingComponent,
            View _root,
            LinearLayout llProduct,
            ImageView ivProductImage,
            TextView tvProductName,
            TextView tvProductDescription,
            LinearLayout llPriceContainer,
            LinearLayout llProductDetailDiscountRate,
            TextView productDetailDiscountRate,
            TextView tvPrice1,
            TextView tvPrice2,
            LinearLayout llPriceNotes,
            TextView tvPriceNote,
            TextView tvPrice3,
            LinearLayout llPricePromotions,
            RelativeLayout rlPromotions,
            TextView tvPriceNotePromotions,
            TextView tvPricePromotions,
            LinearLayout layoutColor,
            TextView tvColorTitle,
            TextView tvColorView,
            LinearLayout llSizeSelectionContainer,
            LinearLayout layoutSize,
            TextView tvSizeTitle,
            TextView tvSizeSelectionView,
            TextView tvSizeStockOutTitle,
            RecyclerView rvSelectSize,
            TextView tvSizeInfoTitle,
            LinearLayout addLayout,
            Button addToCartButton,
            Button addToFavoriteButton,
            LinearLayout layoutDetail,
            ImageView ivCloseSizeSelectionButton) {
        // The local field count goes to ViewDataBinding as its third argument; the caller decides
        // how many observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.llProduct = llProduct;
        this.ivProductImage = ivProductImage;
        this.tvProductName = tvProductName;
        this.tvProductDescription = tvProductDescription;
        this.llPriceContainer = llPriceContainer;
        this.llProductDetailDiscountRate = llProductDetailDiscountRate;
        this.productDetailDiscountRate = productDetailDiscountRate;
        this.tvPrice1 = tvPrice1;
        this.tvPrice2 = tvPrice2;
        this.llPriceNotes = llPriceNotes;
        this.tvPriceNote = tvPriceNote;
        this.tvPrice3 = tvPrice3;
        this.llPricePromotions = llPricePromotions;
        this.rlPromotions = rlPromotions;
        this.tvPriceNotePromotions = tvPriceNotePromotions;
        this.tvPricePromotions = tvPricePromotions;
        this.layoutColor = layoutColor;
        this.tvColorTitle = tvColorTitle;
        this.tvColorView = tvColorView;
        this.llSizeSelectionContainer = llSizeSelectionContainer;
        this.layoutSize = layoutSize;
        this.tvSizeTitle = tvSizeTitle;
        this.tvSizeSelectionView = tvSizeSelectionView;
        this.tvSizeStockOutTitle = tvSizeStockOutTitle;
        this.rvSelectSize = rvSelectSize;
        this.tvSizeInfoTitle = tvSizeInfoTitle;
        this.addLayout = addLayout;
        this.addToCartButton = addToCartButton;
        this.addToFavoriteButton = addToFavoriteButton;
        this.layoutDetail = layoutDetail;
        this.ivCloseSizeSelectionButton = ivCloseSizeSelectionButton;
    }

    public static FragmentSelectSizeBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root. The returned binding is
        // the one DataBindingUtil creates for fragment_select_size.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_select_size, root, attachToRoot);
    }

    public static FragmentSelectSizeBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must add the returned root view
        // to a container itself.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_select_size, null, false);
    }
}
