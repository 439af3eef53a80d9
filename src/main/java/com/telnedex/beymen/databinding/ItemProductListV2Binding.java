/*
 * Declares the product-list item binding. It holds twenty-four final view references: the product
 * card, the image pager with its dots indicator, badges, the colour swatch, name, category,
 * discount rate, and the price, price-note and promotion rows. The constructor stores each
 * passed-in view once, so subclasses must resolve every view before calling it, and the references
 * never change afterwards. No observable data fields exist, as both LOCAL_FIELD_COUNT and the 0
 * passed to the base class show.
 */
package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class ItemProductListV2Binding extends ViewDataBinding {
    /**
     * Zero local fields, so nothing in this binding is observed for changes.
     */
    public static final int LOCAL_FIELD_COUNT;
    /**
     * Root card of the item. It has no entry in the impl's id table, while that table lists
     * rlPromotions and llProductListDiscountRate, which have no field here.
     */
    public final CardView productCard;
    /**
     * Page indicator paired with vpProductImages; the id table registers it under dots_indicator.
     */
    public final DotsIndicator dotsIndicator;
    public final ImageView favLike;
    public final AppCompatImageView toBasketImage;
    public final LinearLayout llProductView;
    public final LinearLayout llPriceContainer;
    public final LinearLayout llPriceNotes;
    public final LinearLayout llPricePromotions;
    public final TextView tvSponsor;
    public final TextView tvTwentyFourHourCargo;
    public final TextView tvColorCount;
    public final LinearLayout llBottomBadge;
    public final ImageView ivColor;
    public final TextView tvBottomBadge;
    public final TextView tvPrice1;
    public final TextView tvPrice2;
    public final TextView tvPrice3;
    public final TextView tvPriceNote;
    public final TextView tvPriceNotePromotions;
    public final TextView tvPricePromotions;
    public final TextView productName;
    public final AppCompatTextView productCategory;
    public final AppCompatTextView productListDiscountRate;
    public final ViewPager2 vpProductImages;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * The parameter order is the contract with subclass constructors. Several neighbouring
     * parameters share a type, so a reordering would compile yet attach views to the wrong fields.
     */
    public ItemProductListV2Binding(Object _bindingComponent, View _root
        , CardView productCard, DotsIndicator dotsIndicator, ImageView favLike, AppCompatImageView toBasketImage, LinearLayout llProductView, LinearLayout llPriceContainer, LinearLayout llPriceNotes, LinearLayout llPricePromotions, TextView tvSponsor, TextView tvTwentyFourHourCargo, TextView tvColorCount, LinearLayout llBottomBadge, ImageView ivColor, TextView tvBottomBadge, TextView tvPrice1, TextView tvPrice2, TextView tvPrice3, TextView tvPriceNote, TextView tvPriceNotePromotions, TextView tvPricePromotions, TextView productName, AppCompatTextView productCategory, AppCompatTextView productListDiscountRate, ViewPager2 vpProductImages
    ) {
        // The 0 must stay equal to LOCAL_FIELD_COUNT, because the base class sizes its tracking of
        // observed local fields from this argument.
        super(_bindingComponent, _root, 0);
        this.productCard = productCard;
        this.dotsIndicator = dotsIndicator;
        this.favLike = favLike;
        this.toBasketImage = toBasketImage;
        this.llProductView = llProductView;
        this.llPriceContainer = llPriceContainer;
        this.llPriceNotes = llPriceNotes;
        this.llPricePromotions = llPricePromotions;
        this.tvSponsor = tvSponsor;
        this.tvTwentyFourHourCargo = tvTwentyFourHourCargo;
        this.tvColorCount = tvColorCount;
        this.llBottomBadge = llBottomBadge;
        this.ivColor = ivColor;
        this.tvBottomBadge = tvBottomBadge;
        this.tvPrice1 = tvPrice1;
        this.tvPrice2 = tvPrice2;
        this.tvPrice3 = tvPrice3;
        this.tvPriceNote = tvPriceNote;
        this.tvPriceNotePromotions = tvPriceNotePromotions;
        this.tvPricePromotions = tvPricePromotions;
        this.productName = productName;
        this.productCategory = productCategory;
        this.productListDiscountRate = productListDiscountRate;
        this.vpProductImages = vpProductImages;
    }
}
