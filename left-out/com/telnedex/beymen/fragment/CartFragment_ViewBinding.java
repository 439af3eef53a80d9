/*
 * Binds the cart fragment's views and click handlers. The constructor looks up each view by
 * resource id under the source hierarchy, casts it and stores it into a field on the fragment.
 * Four of those views also get click listeners that forward to methods on the fragment. The binder
 * keeps the fragment and those four views so that unbind can undo all of it: it nulls every view
 * field on the fragment and detaches the listeners. unbind may be called only once per binding.
 */
package com.telnedex.beymen.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CartFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind nulls it, and that is how a repeated unbind is detected.
   */
  private CartFragment target;

  /**
   * The view whose clicks call tvGiftNoteTextOnClick, kept so that unbind can remove its listener.
   */
  private View giftNoteTextView;

  /**
   * The gift-pack layout whose clicks call tvGiftPackEditOnClick, kept for unbind.
   */
  private View giftPackView;

  /**
   * The shipment-note layout whose clicks call tvShipmentPackEditOnClick, kept for unbind.
   */
  private View shipmentNoteView;

  /**
   * The view whose clicks call tvDeleteNoteTitleOnClick; this binder holds the only reference to
   * it.
   */
  private View deleteNoteTitleView;

  /**
   * Must run on the UI thread after the fragment's layout has been inflated into source. The first
   * lookup that fails ends construction with an exception, so the fields after it stay unset.
   */
  @UiThread
  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    // Reused holder for the four views that need both a lookup and a click listener.
    View view;
    // findRequiredViewAsType finds the id under source and casts it to the given class. The quoted
    // text goes into the error message when the view is absent or of another type.
    target.one = Utils.findRequiredViewAsType(source, 2131362995, "field 'one'", TextView.class);
    target.ivCouponCodeEdit = Utils.findRequiredViewAsType(source, 2131362703, "field 'ivCouponCodeEdit'", ImageView.class);
    target.rlCouponContainer = Utils.findRequiredViewAsType(source, 2131363190, "field 'rlCouponContainer'", RelativeLayout.class);
    target.rlCouponMessageLayout = Utils.findRequiredViewAsType(source, 2131363192, "field 'rlCouponMessageLayout'", RelativeLayout.class);
    target.tvCouponEdit = Utils.findRequiredViewAsType(source, 2131363624, "field 'tvCouponEdit'", TextView.class);
    target.ivCouponWarningIcon = Utils.findRequiredViewAsType(source, 2131362694, "field 'ivCouponWarningIcon'", ImageView.class);
    target.tvCouponDescription = Utils.findRequiredViewAsType(source, 2131363622, "field 'tvCouponDescription'", TextView.class);
    target.rlCouponApplied = Utils.findRequiredViewAsType(source, 2131363189, "field 'rlCouponApplied'", RelativeLayout.class);
    target.rlHopiParacik = Utils.findRequiredViewAsType(source, 2131363209, "field 'rlHopiParacik'", RelativeLayout.class);
    target.rlGiftNoteText = Utils.findRequiredViewAsType(source, 2131363203, "field 'rlGiftNoteText'", RelativeLayout.class);
    // Looked up untyped first and then cast, because the same view is both a field and a click
    // source. The description names both uses for the error message.
    view = Utils.findRequiredView(source, 2131363649, "field 'tvGiftNoteText' and method 'tvGiftNoteTextOnClick'");
    target.tvGiftNoteText = Utils.castView(view, 2131363649, "field 'tvGiftNoteText'", TextView.class);
    giftNoteTextView = view;
    // The debouncing listener drops clicks that arrive in quick succession, then calls doClick,
    // which forwards to the fragment. The anonymous class captures the final target parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvGiftNoteTextOnClick();
      }
    });
    target.cart_layout = Utils.findRequiredViewAsType(source, 2131362335, "field 'cart_layout'", NestedScrollView.class);
    target.noItemsCart = Utils.findRequiredViewAsType(source, 2131362968, "field 'noItemsCart'", RelativeLayout.class);
    target.payButton = Utils.findRequiredViewAsType(source, 2131362304, "field 'payButton'", Button.class);
    target.tvHopi = Utils.findRequiredViewAsType(source, 2131363652, "field 'tvHopi'", TextView.class);
    target.rlHopi = Utils.findRequiredViewAsType(source, 2131363206, "field 'rlHopi'", RelativeLayout.class);
    target.rlOneCard = Utils.findRequiredViewAsType(source, 2131363240, "field 'rlOneCard'", RelativeLayout.class);
    target.tvOneCardInfo = Utils.findRequiredViewAsType(source, 2131363813, "field 'tvOneCardInfo'", TextView.class);
    target.tvOneCard = Utils.findRequiredViewAsType(source, 2131363809, "field 'tvOneCard'", TextView.class);
    target.campaignDetailTV = Utils.findRequiredViewAsType(source, 2131362315, "field 'campaignDetailTV'", TextView.class);
    target.btnHopiModify = Utils.findRequiredViewAsType(source, 2131362261, "field 'btnHopiModify'", Button.class);
    target.btnHopiDelete = Utils.findRequiredViewAsType(source, 2131362260, "field 'btnHopiDelete'", Button.class);
    target.llHopiDetail = Utils.findRequiredViewAsType(source, 2131362818, "field 'llHopiDetail'", LinearLayout.class);
    target.tvHopiParacik = Utils.findRequiredViewAsType(source, 2131363658, "field 'tvHopiParacik'", TextView.class);
    target.tvShowCartSummaryDetail = Utils.findRequiredViewAsType(source, 2131363763, "field 'tvShowCartSummaryDetail'", TextView.class);
    target.rvItemContainer = Utils.findRequiredViewAsType(source, 2131363266, "field 'rvItemContainer'", RecyclerView.class);
    target.oneCardUsingInfoLayout = Utils.findRequiredViewAsType(source, 2131362860, "field 'oneCardUsingInfoLayout'", RelativeLayout.class);
    target.tvOneCardUsingInfo = Utils.findRequiredViewAsType(source, 2131363820, "field 'tvOneCardUsingInfo'", TextView.class);
    target.tvRemoveOneCardUsingAmount = Utils.findRequiredViewAsType(source, 2131363823, "field 'tvRemoveOneCardUsingAmount'", TextView.class);
    target.basketBanner = Utils.findRequiredViewAsType(source, 2131362667, "field 'basketBanner'", FrameLayout.class);
    target.rlHopiDefault = Utils.findRequiredViewAsType(source, 2131363207, "field 'rlHopiDefault'", RelativeLayout.class);
    target.tvHopiDefault = Utils.findRequiredViewAsType(source, 2131363653, "field 'tvHopiDefault'", TextView.class);
    // The whole gift-pack layout is the click target, though the handler it calls carries an
    // edit-text name.
    view = Utils.findRequiredView(source, 2131363204, "field 'rlGiftPack' and method 'tvGiftPackEditOnClick'");
    target.rlGiftPack = Utils.castView(view, 2131363204, "field 'rlGiftPack'", RelativeLayout.class);
    giftPackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvGiftPackEditOnClick();
      }
    });
    target.rvCartFragmentOrderSummary = Utils.findRequiredViewAsType(source, 2131363258, "field 'rvCartFragmentOrderSummary'", RecyclerView.class);
    target.tvGiftPackEdit = Utils.findRequiredViewAsType(source, 2131363650, "field 'tvGiftPackEdit'", TextView.class);
    target.ivGiftPackEdit = Utils.findRequiredViewAsType(source, 2131362708, "field 'ivGiftPackEdit'", ImageView.class);
    target.rvProductRecommendation = Utils.findRequiredViewAsType(source, 2131363272, "field 'rvProductRecommendation'", RecyclerView.class);
    target.rlShareBasket = Utils.findRequiredViewAsType(source, 2131363228, "field 'rlShareBasket'", RelativeLayout.class);
    // Same pattern: clicks anywhere on the shipment-note layout forward to
    // tvShipmentPackEditOnClick.
    view = Utils.findRequiredView(source, 2131363234, "field 'rlShipmentNote' and method 'tvShipmentPackEditOnClick'");
    target.rlShipmentNote = Utils.castView(view, 2131363234, "field 'rlShipmentNote'", RelativeLayout.class);
    shipmentNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvShipmentPackEditOnClick();
      }
    });
    target.rlGiftPackageOption = Utils.findRequiredViewAsType(source, 2131363205, "field 'rlGiftPackageOption'", RelativeLayout.class);
    target.cbTogetherGift = Utils.findRequiredViewAsType(source, 2131362347, "field 'cbTogetherGift'", AppCompatCheckBox.class);
    target.cbSeparatelyGift = Utils.findRequiredViewAsType(source, 2131362346, "field 'cbSeparatelyGift'", AppCompatCheckBox.class);
    target.ivInfoGift = Utils.findRequiredViewAsType(source, 2131362714, "field 'ivInfoGift'", AppCompatImageView.class);
    target.rlTogetherGiftPackage = Utils.findRequiredViewAsType(source, 2131363236, "field 'rlTogetherGiftPackage'", RelativeLayout.class);
    target.rlSeparatelyGiftPackage = Utils.findRequiredViewAsType(source, 2131363227, "field 'rlSeparatelyGiftPackage'", RelativeLayout.class);
    target.ivShipmentPackEdit = Utils.findRequiredViewAsType(source, 2131362729, "field 'ivShipmentPackEdit'", AppCompatImageView.class);
    target.tvShipmentPackEdit = Utils.findRequiredViewAsType(source, 2131363757, "field 'tvShipmentPackEdit'", AppCompatTextView.class);
    // Only a listener is bound here. The fragment gets no field for this view, so the binder's own
    // reference is the only way unbind can reach it.
    view = Utils.findRequiredView(source, 2131363631, "method 'tvDeleteNoteTitleOnClick'");
    deleteNoteTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvDeleteNoteTitleOnClick();
      }
    });
  }

  /**
   * Reverses the constructor by clearing the fragment's view fields and removing the four
   * listeners. A second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    CartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call fails at the check above.
    this.target = null;

    // Nulling the fields stops the fragment from holding views after unbinding. Fragment code that
    // reads them afterwards sees null.
    target.one = null;
    target.ivCouponCodeEdit = null;
    target.rlCouponContainer = null;
    target.rlCouponMessageLayout = null;
    target.tvCouponEdit = null;
    target.ivCouponWarningIcon = null;
    target.tvCouponDescription = null;
    target.rlCouponApplied = null;
    target.rlHopiParacik = null;
    target.rlGiftNoteText = null;
    target.tvGiftNoteText = null;
    target.cart_layout = null;
    target.noItemsCart = null;
    target.payButton = null;
    target.tvHopi = null;
    target.rlHopi = null;
    target.rlOneCard = null;
    target.tvOneCardInfo = null;
    target.tvOneCard = null;
    target.campaignDetailTV = null;
    target.btnHopiModify = null;
    target.btnHopiDelete = null;
    target.llHopiDetail = null;
    target.tvHopiParacik = null;
    target.tvShowCartSummaryDetail = null;
    target.rvItemContainer = null;
    target.oneCardUsingInfoLayout = null;
    target.tvOneCardUsingInfo = null;
    target.tvRemoveOneCardUsingAmount = null;
    target.basketBanner = null;
    target.rlHopiDefault = null;
    target.tvHopiDefault = null;
    target.rlGiftPack = null;
    target.rvCartFragmentOrderSummary = null;
    target.tvGiftPackEdit = null;
    target.ivGiftPackEdit = null;
    target.rvProductRecommendation = null;
    target.rlShareBasket = null;
    target.rlShipmentNote = null;
    target.rlGiftPackageOption = null;
    target.cbTogetherGift = null;
    target.cbSeparatelyGift = null;
    target.ivInfoGift = null;
    target.rlTogetherGiftPackage = null;
    target.rlSeparatelyGiftPackage = null;
    target.ivShipmentPackEdit = null;
    target.tvShipmentPackEdit = null;

    // Removing each listener drops the anonymous class, and with it the reference to the fragment
    // that the view would otherwise keep.
    giftNoteTextView.setOnClickListener(null);
    giftNoteTextView = null;
    giftPackView.setOnClickListener(null);
    giftPackView = null;
    shipmentNoteView.setOnClickListener(null);
    shipmentNoteView = null;
    deleteNoteTitleView.setOnClickListener(null);
    deleteNoteTitleView = null;
  }
}
