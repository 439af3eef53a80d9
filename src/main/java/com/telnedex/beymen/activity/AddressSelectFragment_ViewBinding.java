/*
 * Connects an AddressSelectFragment to the views of its layout and later disconnects it. The
 * constructor looks up thirty-two views by id in the source view and writes each one into a field
 * of the fragment. It then wires the btnNext view to the fragment's nextClicked through a
 * debouncing listener. unbind reverses this: it clears the stored target, nulls every field the
 * constructor set and detaches the click listener from the saved button view. The constructor must
 * run before unbind, and unbind may run only once per instance.
 */
package com.telnedex.beymen.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telnedex.beymen.R;

public class AddressSelectFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; it becomes null after unbind, and that null is how a
   * repeated unbind is detected.
   */
  public AddressSelectFragment target;

  /**
   * The btnNext view, kept here so unbind can remove the click listener the constructor attached;
   * the fragment has no field for this view.
   */
  public View nextButtonView;

  /**
   * Every lookup below throws IllegalStateException, with the quoted description in its message,
   * when the id is absent from source or the view is not of the given class. The layout must
   * therefore contain all of these ids, and a failure stops binding partway with the earlier
   * fields already set.
   */
  public AddressSelectFragment_ViewBinding(AddressSelectFragment target, View source) {
    this.target = target;

    target.flContentAddress = Utils.findRequiredViewAsType(source, R.id.flContentAddress, "field 'flContentAddress'", FrameLayout.class);
    target.flStoreAddAddressLayout = Utils.findRequiredViewAsType(source, R.id.flStoreAddAddressLayout, "field 'flStoreAddAddressLayout'", FrameLayout.class);
    target.rlMissingNeighborhood = Utils.findRequiredViewAsType(source, R.id.rlMissingNeighborhood, "field 'rlMissingNeighborhood'", RelativeLayout.class);
    target.tvMissingNeighborhoodWarning = Utils.findRequiredViewAsType(source, R.id.tvMissingNeighborhoodWarning, "field 'tvMissingNeighborhoodWarning'", TextView.class);
    target.btnEditAddress = Utils.findRequiredViewAsType(source, R.id.btnEditAddress, "field 'btnEditAddress'", Button.class);
    // The field name does not follow the id here: the view with id nsv goes into nestedScrollView,
    // and further down the view with id clSummary goes into bottomSheet.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nestedScrollView'", NestedScrollView.class);
    // The check is against CardView, so the view under this id must be a CardView or one of its
    // subclasses.
    target.llNextContainer = Utils.findRequiredViewAsType(source, R.id.llNextContainer, "field 'llNextContainer'", CardView.class);
    target.clSummaryContainer = Utils.findRequiredViewAsType(source, R.id.clSummaryContainer, "field 'clSummaryContainer'", ConstraintLayout.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tvSummary, "field 'tvSummary'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomSheetLayout, "field 'bottomSheetLayout'", LinearLayout.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.clSummary, "field 'bottomSheet'", ConstraintLayout.class);
    target.rvOrderProducts = Utils.findRequiredViewAsType(source, R.id.rvOrderProducts, "field 'rvOrderProducts'", RecyclerView.class);
    target.rbSeparatedProducts = Utils.findRequiredViewAsType(source, R.id.rbSeparatedProducts, "field 'rbSeparatedProducts'", RadioButton.class);
    target.rbProductsTogether = Utils.findRequiredViewAsType(source, R.id.rbProductsTogether, "field 'rbProductsTogether'", RadioButton.class);
    target.tvTwentyFourHourCargoInfoDescription = Utils.findRequiredViewAsType(source, R.id.tvTwentyFourHourCargoInfoDescription, "field 'tvTwentyFourHourCargoInfoDescription'", TextView.class);
    target.tvStandardCargoInfoDescription = Utils.findRequiredViewAsType(source, R.id.tvStandardCargoInfoDescription, "field 'tvStandardCargoInfoDescription'", TextView.class);
    target.tvEditCart = Utils.findRequiredViewAsType(source, R.id.tvEditCart, "field 'tvEditCart'", TextView.class);
    target.rvPromotionProducts = Utils.findRequiredViewAsType(source, R.id.rvPromotionProducts, "field 'rvPromotionProducts'", RecyclerView.class);
    // This uses findRequiredView rather than the typed variant, so any View found under this id is
    // accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.tvTitlePromotionProducts = Utils.findRequiredViewAsType(source, R.id.tvTitlePromotionProducts, "field 'tvTitlePromotionProducts'", TextView.class);
    target.tvTwentyFourHourCargoInfoTitle = Utils.findRequiredViewAsType(source, R.id.tvTwentyFourHourCargoInfoTitle, "field 'tvTwentyFourHourCargoInfoTitle'", TextView.class);
    target.tvTwentyFourHourCargoInfo = Utils.findRequiredViewAsType(source, R.id.tvTwentyFourHourCargoInfo, "field 'tvTwentyFourHourCargoInfo'", TextView.class);
    target.tvCartItemCount = Utils.findRequiredViewAsType(source, R.id.tvCartItemCount, "field 'tvCartItemCount'", TextView.class);
    // flexboxLayout is checked as a ConstraintLayout, so a view of any other class under that id
    // fails the lookup.
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexboxLayout, "field 'flexboxLayout'", ConstraintLayout.class);
    target.llTwentyFourHourCargoInfoLayout = Utils.findRequiredViewAsType(source, R.id.llTwentyFourHourCargoInfoLayout, "field 'llTwentyFourHourCargoInfoLayout'", ConstraintLayout.class);
    target.llStandardCargoInfoLayout = Utils.findRequiredViewAsType(source, R.id.llStandardCargoInfoLayout, "field 'llStandardCargoInfoLayout'", ConstraintLayout.class);
    target.clCargoInformation = Utils.findRequiredViewAsType(source, R.id.clCargoInformation, "field 'clCargoInformation'", ConstraintLayout.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.llNoAddress = Utils.findRequiredViewAsType(source, R.id.llNoAddress, "field 'llNoAddress'", LinearLayout.class);
    target.btnAddNewAddress = Utils.findRequiredViewAsType(source, R.id.btnAddNewAddress, "field 'btnAddNewAddress'", Button.class);

    // The description names the handler rather than a field, since btnNext is looked up only to
    // receive the click listener.
    View btnNext = Utils.findRequiredView(source, R.id.btnNext, "method 'nextClicked'");
    nextButtonView = btnNext;
    // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself after
    // the previous one, so taps in quick succession reach nextClicked once.
    btnNext.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        // This calls the constructor's target parameter, not the field, so it would still reach
        // the fragment after unbind; removing the listener in unbind is what stops that.
        target.nextClicked();
      }
    });
  }

  @Override
  public final void unbind() {
    // The field is copied to a local and cleared before the fields are nulled, so a second unbind
    // finds null and throws instead of repeating.
    AddressSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor set, in the same order, so the fragment keeps no
    // references to the unbound layout's views.
    target.flContentAddress = null;
    target.flStoreAddAddressLayout = null;
    target.rlMissingNeighborhood = null;
    target.tvMissingNeighborhoodWarning = null;
    target.btnEditAddress = null;
    target.nestedScrollView = null;
    target.llNextContainer = null;
    target.clSummaryContainer = null;
    target.tvSummary = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.bottomSheetLayout = null;
    target.bottomSheet = null;
    target.rvOrderProducts = null;
    target.rbSeparatedProducts = null;
    target.rbProductsTogether = null;
    target.tvTwentyFourHourCargoInfoDescription = null;
    target.tvStandardCargoInfoDescription = null;
    target.tvEditCart = null;
    target.rvPromotionProducts = null;
    target.viewLine = null;
    target.tvTitlePromotionProducts = null;
    target.tvTwentyFourHourCargoInfoTitle = null;
    target.tvTwentyFourHourCargoInfo = null;
    target.tvCartItemCount = null;
    target.flexboxLayout = null;
    target.llTwentyFourHourCargoInfoLayout = null;
    target.llStandardCargoInfoLayout = null;
    target.clCargoInformation = null;
    target.constraintLayout = null;
    target.llNoAddress = null;
    target.btnAddNewAddress = null;

    // Detaching the listener drops the anonymous class's hold on the fragment; nextButtonView is
    // non-null here because a completed constructor always sets it.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
