/*
 * Binds an already inflated checkout success view tree: bind finds each named child by id and
 * builds the holder, and with no inflate helpers here the caller inflates the layout itself. The
 * guest verification area is an included layout, so its view is handed to
 * LayoutGuestUserVerificationBinding.bind and the field holds that nested binding rather than a
 * plain view. The order of lookups decides which missing id is reported, and no partly built
 * binding is returned.
 */
package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.beymen.R;

/**
 * View binding of the checkout success page: the order summary, the 24-hour cargo note, the
 * promotion products and the included guest verification banner.
 */
public final class FragmentCheckoutSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view; its inner views are reached through it, and its root is the view
   * whose id is rlGuestUserVerification.
   */
  @NonNull
  public final LayoutGuestUserVerificationBinding rlGuestUserVerification;

  @NonNull
  public final NestedScrollView svTop;

  @NonNull
  public final TextView tvCartItemCount;

  @NonNull
  public final RecyclerView rvOrderProducts;

  @NonNull
  public final LinearLayout llTwentyFourHourCargoInfoLayout;

  @NonNull
  public final TextView tvTwentyFourHourCargoInfoTitle;

  @NonNull
  public final TextView tvTwentyFourHourCargoInfoDescription;

  @NonNull
  public final TextView tvTitlePromotionProducts;

  @NonNull
  public final RecyclerView rvPromotionProducts;

  /**
   * Private, so bind, which checks every view, is the only way to create one.
   */
  private FragmentCheckoutSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutGuestUserVerificationBinding rlGuestUserVerification, @NonNull NestedScrollView svTop, @NonNull TextView tvCartItemCount, @NonNull RecyclerView rvOrderProducts, @NonNull LinearLayout llTwentyFourHourCargoInfoLayout, @NonNull TextView tvTwentyFourHourCargoInfoTitle, @NonNull TextView tvTwentyFourHourCargoInfoDescription, @NonNull TextView tvTitlePromotionProducts, @NonNull RecyclerView rvPromotionProducts) {
    this.rootView = rootView;
    this.rlGuestUserVerification = rlGuestUserVerification;
    this.svTop = svTop;
    this.tvCartItemCount = tvCartItemCount;
    this.rvOrderProducts = rvOrderProducts;
    this.llTwentyFourHourCargoInfoLayout = llTwentyFourHourCargoInfoLayout;
    this.tvTwentyFourHourCargoInfoTitle = tvTwentyFourHourCargoInfoTitle;
    this.tvTwentyFourHourCargoInfoDescription = tvTwentyFourHourCargoInfoDescription;
    this.tvTitlePromotionProducts = tvTitlePromotionProducts;
    this.rvPromotionProducts = rvPromotionProducts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and goes to the exception, with id left at
    // the lookup that failed.
    missingId: {
      id = R.id.rlGuestUserVerification;
      // An include's id is set on the included layout's root, so this finds that root, which the
      // nested bind then works on.
      View rlGuestUserVerification = ViewBindings.findChildViewById(rootView, id);
      if (rlGuestUserVerification == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include is found, so anything it does with the
      // inner views happens before svTop and the later ids are checked.
      LayoutGuestUserVerificationBinding binding_rlGuestUserVerification = LayoutGuestUserVerificationBinding.bind(rlGuestUserVerification);

      id = R.id.svTop;
      NestedScrollView svTop = ViewBindings.findChildViewById(rootView, id);
      if (svTop == null) {
        break missingId;
      }

      id = R.id.tvCartItemCount;
      TextView tvCartItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartItemCount == null) {
        break missingId;
      }

      id = R.id.rvOrderProducts;
      RecyclerView rvOrderProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderProducts == null) {
        break missingId;
      }

      id = R.id.llTwentyFourHourCargoInfoLayout;
      LinearLayout llTwentyFourHourCargoInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTwentyFourHourCargoInfoLayout == null) {
        break missingId;
      }

      id = R.id.tvTwentyFourHourCargoInfoTitle;
      TextView tvTwentyFourHourCargoInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTwentyFourHourCargoInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvTwentyFourHourCargoInfoDescription;
      TextView tvTwentyFourHourCargoInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTwentyFourHourCargoInfoDescription == null) {
        break missingId;
      }

      id = R.id.tvTitlePromotionProducts;
      TextView tvTitlePromotionProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePromotionProducts == null) {
        break missingId;
      }

      id = R.id.rvPromotionProducts;
      RecyclerView rvPromotionProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvPromotionProducts == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to hold.
      return new FragmentCheckoutSuccessBinding((LinearLayout) rootView, binding_rlGuestUserVerification, svTop, tvCartItemCount, rvOrderProducts, llTwentyFourHourCargoInfoLayout, tvTwentyFourHourCargoInfoTitle, tvTwentyFourHourCargoInfoDescription, tvTitlePromotionProducts, rvPromotionProducts);
    }
    // For example, a layout lacking rvPromotionProducts passes the first eight checks and fails
    // here, with that id's full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
