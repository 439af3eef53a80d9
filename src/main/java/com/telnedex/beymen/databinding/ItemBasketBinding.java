/*
 * Holds the 26 views of one basket row, all handed in by the constructor, together with the cart
 * item they show. A row is created through inflate and then given its item with setItem; the
 * concrete subclass decides how the item reaches the views. The fields cover the selection
 * checkbox, the product image and texts, the price lines, the discount, delivery date, promotion
 * and stock notes, and the move-to-favourites and delete actions.
 */
package com.telnedex.beymen.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.telnedex.beymen.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.telnedex.beymen.model.CartItemModel;

/**
 * Binding for a basket row; the item is the only bound variable.
 */
public abstract class ItemBasketBinding extends ViewDataBinding {
  /**
   * Row selection checkbox; nothing in this class reads or sets its checked state.
   */
  public final AppCompatCheckBox itemCheckbox;
  public final AppCompatImageView ivProductImage;
  public final LinearLayout llBasketItemDiscountValue;
  public final LinearLayoutCompat llDeliveryDateContainer;
  public final LinearLayout llPriceNotes;
  /**
   * Despite its prefix this is a RelativeLayout, so any cast or layout params for it must be for
   * RelativeLayout, not LinearLayout.
   */
  public final RelativeLayout llPromotionInfoContainer;
  public final AppCompatTextView tvProductDescMain;
  public final AppCompatTextView tvProductDesc;
  public final AppCompatTextView tvBasketItemDiscountValue;
  public final AppCompatTextView tvQuantity;
  public final AppCompatTextView tvBasketMoveToFavorite;
  public final AppCompatTextView tvSelectedColorHeader;
  public final AppCompatTextView tvSelectedSize;
  public final AppCompatTextView tvVariantStockNotEnoughInfo;
  public final AppCompatTextView tvDeleteBasketItem;
  public final TextView tvSelectedColorSize;
  /**
   * tvPrice1, tvPrice2, tvPrice3 and tvPrice32 are plain TextViews, unlike most of the row's
   * texts, which are AppCompatTextView; code that needs AppCompat-only methods must leave these
   * out.
   */
  public final TextView tvPrice1;
  public final TextView tvPrice2;
  public final TextView tvPrice3;
  public final TextView tvPrice32;
  public final TextView tvPriceNote;
  public final AppCompatTextView tvDesiredDeliveryDate;
  public final TextView tvPromotionCampaign;
  public final AppCompatTextView tvQuantityLimit;
  public final AppCompatTextView tvSelectedColor;
  public final AppCompatTextView tvTwentyFourHourCargo;

  /**
   * The constructor leaves this null, so it stays null until an item is assigned.
   */
  public CartItemModel mItem;

  public ItemBasketBinding(Object _bindingComponent, View _root, AppCompatCheckBox itemCheckbox, AppCompatImageView ivProductImage, LinearLayout llBasketItemDiscountValue, LinearLayoutCompat llDeliveryDateContainer, LinearLayout llPriceNotes, RelativeLayout llPromotionInfoContainer, AppCompatTextView tvProductDescMain, AppCompatTextView tvProductDesc, AppCompatTextView tvBasketItemDiscountValue, AppCompatTextView tvQuantity, AppCompatTextView tvBasketMoveToFavorite, AppCompatTextView tvSelectedColorHeader, AppCompatTextView tvSelectedSize, AppCompatTextView tvVariantStockNotEnoughInfo, AppCompatTextView tvDeleteBasketItem, TextView tvSelectedColorSize, TextView tvPrice1, TextView tvPrice2, TextView tvPrice3, TextView tvPrice32, TextView tvPriceNote, AppCompatTextView tvDesiredDeliveryDate, TextView tvPromotionCampaign, AppCompatTextView tvQuantityLimit, AppCompatTextView tvSelectedColor, AppCompatTextView tvTwentyFourHourCargo) {
    // Zero local field slots means the row watches no observable fields, so a change inside a
    // CartItemModel shows only after the binding is rebound.
    super(_bindingComponent, _root, 0);
    this.itemCheckbox = itemCheckbox;
    this.ivProductImage = ivProductImage;
    this.llBasketItemDiscountValue = llBasketItemDiscountValue;
    this.llDeliveryDateContainer = llDeliveryDateContainer;
    this.llPriceNotes = llPriceNotes;
    this.llPromotionInfoContainer = llPromotionInfoContainer;
    this.tvProductDescMain = tvProductDescMain;
    this.tvProductDesc = tvProductDesc;
    this.tvBasketItemDiscountValue = tvBasketItemDiscountValue;
    this.tvQuantity = tvQuantity;
    this.tvBasketMoveToFavorite = tvBasketMoveToFavorite;
    this.tvSelectedColorHeader = tvSelectedColorHeader;
    this.tvSelectedSize = tvSelectedSize;
    this.tvVariantStockNotEnoughInfo = tvVariantStockNotEnoughInfo;
    this.tvDeleteBasketItem = tvDeleteBasketItem;
    this.tvSelectedColorSize = tvSelectedColorSize;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvPrice3 = tvPrice3;
    this.tvPrice32 = tvPrice32;
    this.tvPriceNote = tvPriceNote;
    this.tvDesiredDeliveryDate = tvDesiredDeliveryDate;
    this.tvPromotionCampaign = tvPromotionCampaign;
    this.tvQuantityLimit = tvQuantityLimit;
    this.tvSelectedColor = tvSelectedColor;
    this.tvTwentyFourHourCargo = tvTwentyFourHourCargo;
  }

  /**
   * Implemented by the concrete subclass, which decides how the item reaches the row's views.
   */
  public abstract void setItem(CartItemModel item);

  /**
   * DataBindingUtil picks the concrete binding class for item_basket, and the return type is
   * inferred from this method's signature. With attachToRoot true the row is added to root at
   * once. A RecyclerView adapter must pass false, because the list attaches its rows itself.
   */
  public static ItemBasketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_basket, root, attachToRoot);
  }
}
