/*
 * Provides view binding for the size selection layout by looking up twenty-nine views by id under
 * a LinearLayout root and wrapping them in a holder with one final field per view. inflate creates
 * the tree and passes its root to bind. bind performs the lookups in a fixed order inside a
 * labeled block and constructs the holder only when every lookup succeeds. The first missing id
 * ends the block, and its resource name is put into a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.beymen.R;

/**
 * View binding for activity_select_size: the size and colour picker sheet with prices and basket actions.
 */
public final class ActivitySelectSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final Button addToCartButton;

  @NonNull
  public final Button addToFavoriteButton;

  @NonNull
  public final ImageView ivCloseSizeSelectionButton;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final LinearLayout layoutColor;

  @NonNull
  public final LinearLayout layoutDetail;

  @NonNull
  public final LinearLayout layoutSize;

  @NonNull
  public final LinearLayout llPriceNotes;

  @NonNull
  public final LinearLayout llPricePromotions;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final LinearLayout llProductDetailDiscountRate;

  @NonNull
  public final TextView productDetailDiscountRate;

  @NonNull
  public final RelativeLayout rlPromotions;

  @NonNull
  public final RecyclerView rvSelectSize;

  @NonNull
  public final TextView tvColorView;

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
  public final TextView tvProductDescription;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSizeInfoTitle;

  @NonNull
  public final TextView tvSizeSelectionView;

  @NonNull
  public final TextView tvSizeStockOutTitle;

  @NonNull
  public final TextView tvSizeTitle;

  @NonNull
  public final View fadeInView;

  /**
   * Being private, this constructor can be reached only through bind. The argument order must
   * match the field list exactly, since most arguments share a type, and swapping two TextViews
   * would still compile while wiring the wrong views.
   */
  private ActivitySelectSizeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addLayout, @NonNull Button addToCartButton, @NonNull Button addToFavoriteButton, @NonNull ImageView ivCloseSizeSelectionButton, @NonNull ImageView ivProductImage, @NonNull LinearLayout layoutColor, @NonNull LinearLayout layoutDetail, @NonNull LinearLayout layoutSize, @NonNull LinearLayout llPriceNotes, @NonNull LinearLayout llPricePromotions, @NonNull LinearLayout llProduct, @NonNull LinearLayout llProductDetailDiscountRate, @NonNull TextView productDetailDiscountRate, @NonNull RelativeLayout rlPromotions, @NonNull RecyclerView rvSelectSize, @NonNull TextView tvColorView, @NonNull TextView tvPrice1, @NonNull TextView tvPrice2, @NonNull TextView tvPrice3, @NonNull TextView tvPriceNote, @NonNull TextView tvPriceNotePromotions, @NonNull TextView tvPricePromotions, @NonNull TextView tvProductDescription, @NonNull TextView tvProductName, @NonNull TextView tvSizeInfoTitle, @NonNull TextView tvSizeSelectionView, @NonNull TextView tvSizeStockOutTitle, @NonNull TextView tvSizeTitle, @NonNull View fadeInView) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.addToCartButton = addToCartButton;
    this.addToFavoriteButton = addToFavoriteButton;
    this.ivCloseSizeSelectionButton = ivCloseSizeSelectionButton;
    this.ivProductImage = ivProductImage;
    this.layoutColor = layoutColor;
    this.layoutDetail = layoutDetail;
    this.layoutSize = layoutSize;
    this.llPriceNotes = llPriceNotes;
    this.llPricePromotions = llPricePromotions;
    this.llProduct = llProduct;
    this.llProductDetailDiscountRate = llProductDetailDiscountRate;
    this.productDetailDiscountRate = productDetailDiscountRate;
    this.rlPromotions = rlPromotions;
    this.rvSelectSize = rvSelectSize;
    this.tvColorView = tvColorView;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvPrice3 = tvPrice3;
    this.tvPriceNote = tvPriceNote;
    this.tvPriceNotePromotions = tvPriceNotePromotions;
    this.tvPricePromotions = tvPricePromotions;
    this.tvProductDescription = tvProductDescription;
    this.tvProductName = tvProductName;
    this.tvSizeInfoTitle = tvSizeInfoTitle;
    this.tvSizeSelectionView = tvSizeSelectionView;
    this.tvSizeStockOutTitle = tvSizeStockOutTitle;
    this.tvSizeTitle = tvSizeTitle;
    this.fadeInView = fadeInView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // This has the same effect as inflating with no parent: the root comes back detached and gets
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout's own root and not the parent,
    // which is what bind needs. parent must be non-null when attachToParent is true, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_select_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs on the new root right away, a layout that lacks any required id fails
    // immediately after inflation.
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSizeBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block, so after a break it still holds the id of the lookup
    // that failed.
    int id;
    // Each step stores the id before searching and breaks on null, which leaves the code after the
    // block with the failing id. For example, a missing layoutColor makes the message name
    // layoutColor, and none of the later views are looked up.
    missingId: {
      id = R.id.addLayout;
      // The generic lookup is cast to this variable's type, so a view of another class under this
      // id throws ClassCastException instead of reaching the null check.
      LinearLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.addToCartButton;
      Button addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.addToFavoriteButton;
      Button addToFavoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (addToFavoriteButton == null) {
        break missingId;
      }

      id = R.id.ivCloseSizeSelectionButton;
      ImageView ivCloseSizeSelectionButton = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSizeSelectionButton == null) {
        break missingId;
      }

      id = R.id.ivProductImage;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.layoutColor;
      LinearLayout layoutColor = ViewBindings.findChildViewById(rootView, id);
      if (layoutColor == null) {
        break missingId;
      }

      id = R.id.layoutDetail;
      LinearLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layoutSize;
      LinearLayout layoutSize = ViewBindings.findChildViewById(rootView, id);
      if (layoutSize == null) {
        break missingId;
      }

      id = R.id.llPriceNotes;
      LinearLayout llPriceNotes = ViewBindings.findChildViewById(rootView, id);
      if (llPriceNotes == null) {
        break missingId;
      }

      id = R.id.llPricePromotions;
      LinearLayout llPricePromotions = ViewBindings.findChildViewById(rootView, id);
      if (llPricePromotions == null) {
        break missingId;
      }

      id = R.id.llProduct;
      // The lookup order decides which id an error names. If both llProduct and tvProductName are
      // missing, llProduct is checked first and reported, and tvProductName is never searched for.
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.llProductDetailDiscountRate;
      LinearLayout llProductDetailDiscountRate = ViewBindings.findChildViewById(rootView, id);
      if (llProductDetailDiscountRate == null) {
        break missingId;
      }

      id = R.id.productDetailDiscountRate;
      TextView productDetailDiscountRate = ViewBindings.findChildViewById(rootView, id);
      if (productDetailDiscountRate == null) {
        break missingId;
      }

      id = R.id.rlPromotions;
      RelativeLayout rlPromotions = ViewBindings.findChildViewById(rootView, id);
      if (rlPromotions == null) {
        break missingId;
      }

      id = R.id.rvSelectSize;
      // Only the view itself is found here, and this binding sets no adapter or layout manager on
      // it.
      RecyclerView rvSelectSize = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectSize == null) {
        break missingId;
      }

      id = R.id.tvColorView;
      TextView tvColorView = ViewBindings.findChildViewById(rootView, id);
      if (tvColorView == null) {
        break missingId;
      }

      id = R.id.tvPrice1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tvPrice2;
      TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tvPrice3;
      TextView tvPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice3 == null) {
        break missingId;
      }

      id = R.id.tvPriceNote;
      TextView tvPriceNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNote == null) {
        break missingId;
      }

      id = R.id.tvPriceNotePromotions;
      TextView tvPriceNotePromotions = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNotePromotions == null) {
        break missingId;
      }

      id = R.id.tvPricePromotions;
      TextView tvPricePromotions = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePromotions == null) {
        break missingId;
      }

      id = R.id.tvProductDescription;
      TextView tvProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDescription == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvSizeInfoTitle;
      TextView tvSizeInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvSizeSelectionView;
      TextView tvSizeSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeSelectionView == null) {
        break missingId;
      }

      id = R.id.tvSizeStockOutTitle;
      TextView tvSizeStockOutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeStockOutTitle == null) {
        break missingId;
      }

      id = R.id.tvSizeTitle;
      TextView tvSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeTitle == null) {
        break missingId;
      }

      id = R.id.fadeInView;
      // This view is looked up last, so its absence is reported only when all twenty-eight other
      // views were found.
      View fadeInView = ViewBindings.findChildViewById(rootView, id);
      if (fadeInView == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException when bind is given a root of
      // another type.
      return new ActivitySelectSizeBinding((LinearLayout) rootView, addLayout, addToCartButton, addToFavoriteButton, ivCloseSizeSelectionButton, ivProductImage, layoutColor, layoutDetail, layoutSize, llPriceNotes, llPricePromotions, llProduct, llProductDetailDiscountRate, productDetailDiscountRate, rlPromotions, rvSelectSize, tvColorView, tvPrice1, tvPrice2, tvPrice3, tvPriceNote, tvPriceNotePromotions, tvPricePromotions, tvProductDescription, tvProductName, tvSizeInfoTitle, tvSizeSelectionView, tvSizeStockOutTitle, tvSizeTitle, fadeInView);
    }
    // The message uses the full resource name of the missing id, in package:type/entry form,
    // instead of the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
