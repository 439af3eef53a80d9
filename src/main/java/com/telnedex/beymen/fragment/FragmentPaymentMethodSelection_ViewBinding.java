/*
 * Connects a payment-method screen's layout to a fragment's view fields and click handlers, and
 * undoes that connection again. The constructor looks up each view in the given hierarchy by
 * resource id and stores it on the fragment. For the four payment rows it also keeps the view in
 * this object and attaches a listener that forwards clicks to one fragment method. unbind clears
 * all of this once, and a second call throws, so it must pair with exactly one construction.
 */
package com.telnedex.beymen.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnedex.beymen.R;

public class FragmentPaymentMethodSelection_ViewBinding implements Unbinder {
  /**
   * The fragment being filled; unbind sets it to null, and that null is what marks the binding as
   * already cleared.
   */
  public FragmentPaymentMethodSelection target;

  /**
   * Kept here as well as on the fragment because unbind nulls the fragment's field before it
   * detaches the listener, and it still needs a reference to the view for that. The same holds for
   * the three row views below.
   */
  public View masterpassPayView;

  public View cardsPayView;

  public View bkmPayView;

  public View garantiPayView;

  /**
   * Every lookup is a required one, so a layout without one of these ids fails during binding
   * rather than leaving a null field. The description strings passed in only serve to name the
   * field or method in that failure.
   */
  public FragmentPaymentMethodSelection_ViewBinding(final FragmentPaymentMethodSelection target,
      View source) {
    this.target = target;

    // Reused for each clickable row, because each row needs both a typed field on the fragment and
    // the raw view for its listener.
    View view;
    target.tvSelectMasterpassTitle = Utils.findRequiredViewAsType(source, R.id.tvSelectMasterpassTitle, "field 'tvSelectMasterpassTitle'", TextView.class);
    // The lookup and the cast are separate steps here, unlike the plain fields below, so the
    // uncast view is available for storing and for setOnClickListener.
    view = Utils.findRequiredView(source, R.id.rlMasterpassPay, "field 'rlMasterpassPay' and method 'masterpassClicked'");
    target.rlMasterpassPay = Utils.castView(view, R.id.rlMasterpassPay, "field 'rlMasterpassPay'", RelativeLayout.class);
    masterpassPayView = view;
    // The listener receives the fragment itself rather than this binding, so a click calls the
    // fragment method directly.
    view.setOnClickListener(new MasterpassPayClick(target));
    view = Utils.findRequiredView(source, R.id.rlCardsPay, "field 'rlCardsPay' and method 'cardsClicked'");
    target.rlCardsPay = Utils.castView(view, R.id.rlCardsPay, "field 'rlCardsPay'", RelativeLayout.class);
    cardsPayView = view;
    view.setOnClickListener(new CardsPayClick(target));
    view = Utils.findRequiredView(source, R.id.rlBkmPay, "field 'rlBkmPay' and method 'bkmClicked'");
    target.rlBkmPay = Utils.castView(view, R.id.rlBkmPay, "field 'rlBkmPay'", RelativeLayout.class);
    bkmPayView = view;
    view.setOnClickListener(new BkmPayClick(target));
    view = Utils.findRequiredView(source, R.id.rlGarantiPay, "field 'rlGarantiPay' and method 'payWithGarantiPay'");
    target.rlGarantiPay = Utils.castView(view, R.id.rlGarantiPay, "field 'rlGarantiPay'", RelativeLayout.class);
    garantiPayView = view;
    view.setOnClickListener(new GarantiPayClick(target));
    // From here on, each view is only stored on the fragment and gets no listener.
    target.llOtherPaymentContainer = Utils.findRequiredViewAsType(source, R.id.llOtherPaymentContainer, "field 'llOtherPaymentContainer'", LinearLayout.class);
    target.rvMpCards = Utils.findRequiredViewAsType(source, R.id.rvMpCards, "field 'rvMpCards'", RecyclerView.class);
    target.tvCards = Utils.findRequiredViewAsType(source, R.id.tvCards, "field 'tvCards'", TextView.class);
    target.clSummaryContainer = Utils.findRequiredViewAsType(source, R.id.clSummaryContainer, "field 'clSummaryContainer'", ConstraintLayout.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tvSummary, "field 'tvSummary'", TextView.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btnPay, "field 'btnPay'", Button.class);
    target.rvOrderProducts = Utils.findRequiredViewAsType(source, R.id.rvOrderProducts, "field 'rvOrderProducts'", RecyclerView.class);
    target.rvPromotionProducts = Utils.findRequiredViewAsType(source, R.id.rvPromotionProducts, "field 'rvPromotionProducts'", RecyclerView.class);
    target.tvTitlePromotionProducts = Utils.findRequiredViewAsType(source, R.id.tvTitlePromotionProducts, "field 'tvTitlePromotionProducts'", TextView.class);
    target.tvTwentyFourHourCargoInfoTitle = Utils.findRequiredViewAsType(source, R.id.tvTwentyFourHourCargoInfoTitle, "field 'tvTwentyFourHourCargoInfoTitle'", TextView.class);
    target.tvTwentyFourHourCargoInfo = Utils.findRequiredViewAsType(source, R.id.tvTwentyFourHourCargoInfo, "field 'tvTwentyFourHourCargoInfo'", TextView.class);
    target.tvCartItemCount = Utils.findRequiredViewAsType(source, R.id.tvCartItemCount, "field 'tvCartItemCount'", TextView.class);
    target.llStandardCargoInfoLayout = Utils.findRequiredViewAsType(source, R.id.llStandardCargoInfoLayout, "field 'llStandardCargoInfoLayout'", ConstraintLayout.class);
    target.tvTwentyFourHourCargoInfoDescription = Utils.findRequiredViewAsType(source, R.id.tvTwentyFourHourCargoInfoDescription, "field 'tvTwentyFourHourCargoInfoDescription'", TextView.class);
    target.tvStandardCargoInfoDescription = Utils.findRequiredViewAsType(source, R.id.tvStandardCargoInfoDescription, "field 'tvStandardCargoInfoDescription'", TextView.class);
    target.llTwentyFourHourCargoInfoLayout = Utils.findRequiredViewAsType(source, R.id.llTwentyFourHourCargoInfoLayout, "field 'llTwentyFourHourCargoInfoLayout'", ConstraintLayout.class);
    target.tvEditCart = Utils.findRequiredViewAsType(source, R.id.tvEditCart, "field 'tvEditCart'", TextView.class);
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomSheetLayout, "field 'bottomSheetLayout'", LinearLayout.class);
    // The field name does not match the id here: the view with id clSummary is stored in
    // bottomSheet, because the lookup goes by id.
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.clSummary, "field 'bottomSheet'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    FragmentPaymentMethodSelection target = this.target;
    // A second unbind, or an unbind after a cleared target, ends here instead of running on a null
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding stops holding the fragment even if a later step throws.
    this.target = null;

    target.tvSelectMasterpassTitle = null;
    target.rlMasterpassPay = null;
    target.rlCardsPay = null;
    target.rlBkmPay = null;
    target.rlGarantiPay = null;
    target.llOtherPaymentContainer = null;
    target.rvMpCards = null;
    target.tvCards = null;
    target.clSummaryContainer = null;
    target.tvSummary = null;
    target.btnPay = null;
    target.rvOrderProducts = null;
    target.rvPromotionProducts = null;
    target.tvTitlePromotionProducts = null;
    target.tvTwentyFourHourCargoInfoTitle = null;
    target.tvTwentyFourHourCargoInfo = null;
    target.tvCartItemCount = null;
    target.llStandardCargoInfoLayout = null;
    target.tvTwentyFourHourCargoInfoDescription = null;
    target.tvStandardCargoInfoDescription = null;
    target.llTwentyFourHourCargoInfoLayout = null;
    target.tvEditCart = null;
    target.bottomSheetLayout = null;
    target.bottomSheet = null;

    // Detaching each listener drops the only link from these views back to the fragment, since
    // every listener holds the fragment as its target.
    masterpassPayView.setOnClickListener(null);
    masterpassPayView = null;
    cardsPayView.setOnClickListener(null);
    cardsPayView = null;
    bkmPayView.setOnClickListener(null);
    bkmPayView = null;
    garantiPayView.setOnClickListener(null);
    garantiPayView = null;
  }

  /**
   * Static, so it holds only the fragment and not the enclosing binding. The debouncing base class
   * delivers a click through doClick and holds back rapid repeats.
   */
  static class MasterpassPayClick extends DebouncingOnClickListener {
    public final FragmentPaymentMethodSelection target;

    public MasterpassPayClick(FragmentPaymentMethodSelection target) {
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      target.masterpassClicked();
    }
  }

  /**
   * Same pattern as the Masterpass listener, bound to the cards row.
   */
  static class CardsPayClick extends DebouncingOnClickListener {
    public final FragmentPaymentMethodSelection target;

    public CardsPayClick(FragmentPaymentMethodSelection target) {
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      target.cardsClicked();
    }
  }

  /**
   * Same pattern again, bound to the BKM row.
   */
  static class BkmPayClick extends DebouncingOnClickListener {
    public final FragmentPaymentMethodSelection target;

    public BkmPayClick(FragmentPaymentMethodSelection target) {
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      target.bkmClicked();
    }
  }

  /**
   * Same pattern, bound to the Garanti row. Its fragment method name differs in form from the
   * other three handlers.
   */
  static class GarantiPayClick extends DebouncingOnClickListener {
    public final FragmentPaymentMethodSelection target;

    public GarantiPayClick(FragmentPaymentMethodSelection target) {
      this.target = target;
    }

    @Override
    public void doClick(View p0) {
      target.payWithGarantiPay();
    }
  }
}
