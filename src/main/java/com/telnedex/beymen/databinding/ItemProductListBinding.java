/*
 * Holds typed references to the views of the standard product-list item and inflates that layout
 * through DataBindingUtil. The subclass resolves each view from the inflated tree and passes it to
 * the constructor, which stores it in a final field. With no variables and zero local fields, this
 * binding only gives direct view access and never updates views from data.
 */
package com.telnedex.beymen.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.telnedex.beymen.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.telnedex.beymen.utils.DrawableIndicator;

public abstract class ItemProductListBinding extends ViewDataBinding {
  /**
   * Zero observable fields, matching the 0 the constructor passes to super.
   */
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final CardView cardView;
  @NonNull
  public final ImageView favLikeImage;
  @NonNull
  public final LinearLayout llPriceNotes;
  @NonNull
  public final LinearLayout llPricePromotions;
  @NonNull
  public final LinearLayout llProductView;
  @NonNull
  public final TextView productCategory;
  @NonNull
  public final TextView productListDiscountRate;
  @NonNull
  public final TextView productName;
  @NonNull
  public final RelativeLayout rlPromotions;
  @NonNull
  public final ImageView toBasketImage;
  @NonNull
  public final TextView tvBottomBadge;
  @NonNull
  public final TextView tvPrice1;
  @NonNull
  public final TextView tvPrice2;
  @NonNull
  public final TextView tvPrice3;
  @NonNull
  public final TextView tvPriceNote;
  @NonNull
  public final TextView tvPriceNotePromotions;
  @NonNull
  public final TextView tvPricePromotions;
  @NonNull
  public final AppCompatTextView tvSponsor;
  @NonNull
  public final AppCompatTextView tvTwentyFourHourCargo;
  @NonNull
  public final DrawableIndicator vectorIndicator;
  @NonNull
  public final ViewPager2 vpProductImages;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Argument order must match the casts in the subclass; swapping two TextView parameters compiles
   * but wires the wrong views.
   */
  public ItemProductListBinding(Object _bindingComponent, View _root
    , CardView cardView
    , ImageView favLikeImage
    , LinearLayout llPriceNotes
    , LinearLayout llPricePromotions
    , LinearLayout llProductView
    , TextView productCategory
    , TextView productListDiscountRate
    , TextView productName
    , RelativeLayout rlPromotions
    , ImageView toBasketImage
    , TextView tvBottomBadge
    , TextView tvPrice1
    , TextView tvPrice2
    , TextView tvPrice3
    , TextView tvPriceNote
    , TextView tvPriceNotePromotions
    , TextView tvPricePromotions
    , AppCompatTextView tvSponsor
    , AppCompatTextView tvTwentyFourHourCargo
    , DrawableIndicator vectorIndicator
    , ViewPager2 vpProductImages
  ) {
    // The 0 tells the base class to allocate no observer slots.
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
    this.favLikeImage = favLikeImage;
    this.llPriceNotes = llPriceNotes;
    this.llPricePromotions = llPricePromotions;
    this.llProductView = llProductView;
    this.productCategory = productCategory;
    this.productListDiscountRate = productListDiscountRate;
    this.productName = productName;
    this.rlPromotions = rlPromotions;
    this.toBasketImage = toBasketImage;
    this.tvBottomBadge = tvBottomBadge;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvPrice3 = tvPrice3;
    this.tvPriceNote = tvPriceNote;
    this.tvPriceNotePromotions = tvPriceNotePromotions;
    this.tvPricePromotions = tvPricePromotions;
    this.tvSponsor = tvSponsor;
    this.tvTwentyFourHourCargo = tvTwentyFourHourCargo;
    this.vectorIndicator = vectorIndicator;
    this.vpProductImages = vpProductImages;
  }

  /**
   * Inflates item_product_list under root, attaching only when attachToRoot is true, and returns
   * the binding created for that layout as this type.
   */
  public static ItemProductListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_product_list, root, attachToRoot);
  }
}
