/*
 * Holds typed references to the views of the large product-list item and inflates that layout
 * through DataBindingUtil. A concrete subclass maps the inflated tree into a slot array and passes
 * each view into this constructor, which stores it in a final field. The layout observes no data,
 * so the local field count is zero and nothing here reacts to model changes.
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

public abstract class ItemProductListBigBinding extends ViewDataBinding {
  /**
   * Zero matches the 0 passed to super: the binding registers no observable fields.
   */
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final androidx.cardview.widget.CardView cardView;
  @NonNull
  public final android.widget.ImageView favLikeImage;
  @NonNull
  public final android.widget.LinearLayout llPriceNotes;
  @NonNull
  public final android.widget.LinearLayout llPricePromotions;
  @NonNull
  public final android.widget.LinearLayout llProductView;
  @NonNull
  public final android.widget.TextView productCategory;
  @NonNull
  public final android.widget.TextView productListDiscountRate;
  @NonNull
  public final android.widget.TextView productName;
  @NonNull
  public final android.widget.RelativeLayout rlPromotions;
  @NonNull
  public final android.widget.ImageView toBasketImage;
  @NonNull
  public final android.widget.TextView tvBottomBadge;
  @NonNull
  public final android.widget.TextView tvPrice1;
  @NonNull
  public final android.widget.TextView tvPrice2;
  @NonNull
  public final android.widget.TextView tvPrice3;
  @NonNull
  public final android.widget.TextView tvPriceNote;
  @NonNull
  public final android.widget.TextView tvPriceNotePromotions;
  @NonNull
  public final android.widget.TextView tvPricePromotions;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSponsor;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTwentyFourHourCargo;
  @NonNull
  public final com.telnedex.beymen.utils.DrawableIndicator vectorIndicator;
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 vpProductImages;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * The parameter order is the contract with the subclass, which casts each mapped slot to these
   * types; reordering either side silently swaps views or throws ClassCastException.
   */
  public ItemProductListBigBinding(Object _bindingComponent, View _root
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
    // Passing 0 local fields means the base class reserves no observer slots for this layout.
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
   * Inflates item_product_list_big under root, attaching only when attachToRoot is true, and
   * returns the binding created for that layout cast to this type; a non-attached root still
   * supplies layout params.
   */
  public static ItemProductListBigBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_product_list_big, root, attachToRoot);
  }
}
