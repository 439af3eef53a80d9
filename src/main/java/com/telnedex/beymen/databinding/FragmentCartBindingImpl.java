/*
 * Turns the inflated fragment_cart tree into the FragmentCartBinding fields and keeps two included
 * data bindings in step with it. The static tables tell mapBindings how to fill 81 slots: slots 0
 * to 4 are tagged views, slots 7 and 8 are bindings of included layouts, and the rest are views
 * found by id. The private constructor casts each slot to its parameter, registers the includes as
 * contained, clears tags and schedules a first pass. Later, invalidation, pending checks, the
 * lifecycle owner and binding passes are forwarded to both includes, and a change in either
 * include sets a dirty bit.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.telnedex.beymen.R;

public class FragmentCartBindingImpl extends FragmentCartBinding {
  /**
   * Records, for a view in a given slot, which layouts it includes, which slots receive their
   * bindings and which layout resources they use.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    // 81 matches the slot count passed to mapBindings. A newly bound view needs an unused index
    // below that count, or both counts raised together.
    sIncludes = new ViewDataBinding.IncludedLayouts(81);
    // The hopi passive layout is included inside the view in slot 3, and its binding lands in slot
    // 7, which the constructor passes as hopiPassiveLayout.
    sIncludes.setIncludes(3, new String[] {"layout_basket_hopi_passive"}, new int[] {7}, new int[] {R.layout.layout_basket_hopi_passive});
    // The bottom sheet is included inside slot 4, the llBottomSheetContainer LinearLayout, and its
    // binding goes to slot 8.
    sIncludes.setIncludes(4, new String[] {"bottom_sheet_cart_summary"}, new int[] {8}, new int[] {R.layout.bottom_sheet_cart_summary});
    sViewsWithIds = new SparseIntArray();
    // Id-mapped slots start at 5 because slots 0 to 4 hold tagged views, and they skip 7 and 8,
    // which hold the include bindings.
    sViewsWithIds.put(R.id.cartHistoryLayoutEmptyView, 5);
    sViewsWithIds.put(R.id.cartHistoryLayout, 6);
    sViewsWithIds.put(R.id.svCartItemsLayout, 9);
    sViewsWithIds.put(R.id.inlinebasket, 10);
    sViewsWithIds.put(R.id.llTransparentBg, 11);
    sViewsWithIds.put(R.id.rvItemContainer, 12);
    sViewsWithIds.put(R.id.tvTitlePromotionProducts, 13);
    sViewsWithIds.put(R.id.rvPromotionProducts, 14);
    sViewsWithIds.put(R.id.rlGiftPackageOption, 15);
    sViewsWithIds.put(R.id.rlTogetherGiftPackage, 16);
    sViewsWithIds.put(R.id.cbTogetherGift, 17);
    sViewsWithIds.put(R.id.view, 18);
    sViewsWithIds.put(R.id.rlSeparatelyGiftPackage, 19);
    sViewsWithIds.put(R.id.cbSeparatelyGift, 20);
    sViewsWithIds.put(R.id.rlGiftPack, 21);
    sViewsWithIds.put(R.id.tvGiftPackTitle, 22);
    sViewsWithIds.put(R.id.ivInfoGift, 23);
    sViewsWithIds.put(R.id.tvGiftPackEdit, 24);
    sViewsWithIds.put(R.id.ivGiftPackEdit, 25);
    sViewsWithIds.put(R.id.rlShipmentNote, 26);
    sViewsWithIds.put(R.id.tvShipmentNoteTitle, 27);
    sViewsWithIds.put(R.id.tvShipmentPackEdit, 28);
    sViewsWithIds.put(R.id.ivShipmentPackEdit, 29);
    sViewsWithIds.put(R.id.rlCouponContainer, 30);
    sViewsWithIds.put(R.id.tvCouponCodeTitle, 31);
    sViewsWithIds.put(R.id.tvCouponEdit, 32);
    sViewsWithIds.put(R.id.ivCouponCodeEdit, 33);
    sViewsWithIds.put(R.id.rlCouponMessageLayout, 34);
    sViewsWithIds.put(R.id.ivCouponWarningIcon, 35);
    sViewsWithIds.put(R.id.tvCouponDescription, 36);
    sViewsWithIds.put(R.id.rlHopiDefault, 37);
    sViewsWithIds.put(R.id.tvHopiDefault, 38);
    sViewsWithIds.put(R.id.rlv2, 39);
    sViewsWithIds.put(R.id.rlHopi, 40);
    sViewsWithIds.put(R.id.ivHopiLogo, 41);
    sViewsWithIds.put(R.id.hopiSeparator, 42);
    sViewsWithIds.put(R.id.tvHopi, 43);
    sViewsWithIds.put(R.id.rlHopiParacik, 44);
    sViewsWithIds.put(R.id.tvHopiParacik, 45);
    sViewsWithIds.put(R.id.rvDornetraWidgets, 46);
    sViewsWithIds.put(R.id.rlCouponApplied, 47);
    sViewsWithIds.put(R.id.rlOneCard, 48);
    sViewsWithIds.put(R.id.icOneCard, 49);
    sViewsWithIds.put(R.id.seperator_one_card, 50);
    sViewsWithIds.put(R.id.rlOneCardUsingInfoLayout, 51);
    sViewsWithIds.put(R.id.tvOneCardUsingInfo, 52);
    sViewsWithIds.put(R.id.tv_change_one_card_using_amount, 53);
    sViewsWithIds.put(R.id.tvRemoveOneCardUsingAmount, 54);
    sViewsWithIds.put(R.id.tvOneCardInfo, 55);
    sViewsWithIds.put(R.id.ivArrowOneCard, 56);
    sViewsWithIds.put(R.id.rlOneCardInfo, 57);
    sViewsWithIds.put(R.id.tvOneCardInfoTitle, 58);
    sViewsWithIds.put(R.id.viewOneCard, 59);
    sViewsWithIds.put(R.id.tvOneCardVIPInformation, 60);
    sViewsWithIds.put(R.id.tvOneCardPointInfo, 61);
    sViewsWithIds.put(R.id.tvOneCardPointSaving, 62);
    sViewsWithIds.put(R.id.rlAutoCampaign, 63);
    sViewsWithIds.put(R.id.llAutoCampaign, 64);
    sViewsWithIds.put(R.id.tvAutoCampaignTitle, 65);
    sViewsWithIds.put(R.id.tvAutoCampaignButton, 66);
    sViewsWithIds.put(R.id.use_rebate_gift_card_compose_view, 67);
    sViewsWithIds.put(R.id.rlGiftNoteText, 68);
    sViewsWithIds.put(R.id.tvGiftNoteText, 69);
    sViewsWithIds.put(R.id.tvDeleteNoteTitle, 70);
    sViewsWithIds.put(R.id.rlShareBasket, 71);
    sViewsWithIds.put(R.id.ivShare, 72);
    sViewsWithIds.put(R.id.tvShareBasket, 73);
    sViewsWithIds.put(R.id.rvCartFragmentOrderSummary, 74);
    sViewsWithIds.put(R.id.rvProductRecommendationCart, 75);
    sViewsWithIds.put(R.id.vView, 76);
    sViewsWithIds.put(R.id.cv_pay_button_cart, 77);
    sViewsWithIds.put(R.id.clSummaryContainer, 78);
    sViewsWithIds.put(R.id.tvSummary, 79);
    // For example, R.id.btnPay maps to 80, so mapBindings stores that button in bindings[80], and
    // the constructor casts it to AppCompatButton for the btnPay parameter.
    sViewsWithIds.put(R.id.btnPay, 80);
  }

  public FragmentCartBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // mapBindings walks the tree under root and places each tagged view, include and id-mapped
    // view in its slot. Slots whose view is not found keep the array default of null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 81, sIncludes, sViewsWithIds));
  }
  private FragmentCartBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the FragmentCartBinding parameter order, not slot order. For instance,
    // rlRoot takes slot 0 and clRoot takes slot 1, and the cart-history slots 6 and 5 are wrapped
    // with CartHistoryLayoutBinding.bind only when they are non-null.
    super(bindingComponent, root
        , (com.telnedex.beymen.databinding.BottomSheetCartSummaryBinding) bindings[8]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatButton) bindings[80]
        , bindings[6] != null ? com.telnedex.beymen.databinding.CartHistoryLayoutBinding.bind((View) bindings[6]) : null
        , bindings[5] != null ? com.telnedex.beymen.databinding.CartHistoryLayoutBinding.bind((View) bindings[5]) : null
        , (android.widget.RelativeLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[20]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[78]
        , (androidx.cardview.widget.CardView) bindings[77]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[49]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
        , (com.telnedex.beymen.databinding.LayoutBasketHopiPassiveBinding) bindings[7]
        , (android.widget.RelativeLayout) bindings[63]
        , (android.widget.LinearLayout) bindings[47]
        , (android.widget.RelativeLayout) bindings[30]
        , (android.widget.RelativeLayout) bindings[34]
        , (android.widget.RelativeLayout) bindings[68]
        , (android.widget.RelativeLayout) bindings[21]
        , (android.widget.RelativeLayout) bindings[15]
        , (android.widget.RelativeLayout) bindings[40]
        , (android.widget.RelativeLayout) bindings[37]
        , (android.widget.RelativeLayout) bindings[44]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[48]
        , (android.widget.RelativeLayout) bindings[57]
        , (android.widget.RelativeLayout) bindings[51]
        , (android.widget.RelativeLayout) bindings[19]
        , (android.widget.RelativeLayout) bindings[71]
        , (android.widget.RelativeLayout) bindings[26]
        , (android.widget.RelativeLayout) bindings[16]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[46]
        , (androidx.core.widget.NestedScrollView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[66]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[65]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[70]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[69]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[61]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[62]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[60]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
        , (android.widget.TextView) bindings[79]
        , (android.widget.TextView) bindings[13]
        , (androidx.compose.ui.platform.ComposeView) bindings[67]
        );
    // the included bindings are marked as contained in this one
    if (this.bottomSheetCartSummary != null) {
        setContainedBinding(this.bottomSheetCartSummary);
    }
    // Slots 0 to 4 were found through their view tags. Those tags are cleared here and for slots 2
    // and 3 below, and setRootTag then marks the root with this binding.
    this.llBottomSheetContainer.setTag(null);
    this.rlRoot.setTag(null);
    if (this.hopiPassiveLayout != null) {
        setContainedBinding(this.hopiPassiveLayout);
    }
    ((LinearLayout) bindings[2]).setTag(null);
    ((LinearLayout) bindings[3]).setTag(null);
    this.clRoot.setTag(null);
    setRootTag(root);
    // Called last, so that every field, including both includes, is assigned before the first
    // rebind is requested.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x4, the bit above the include-change bits 0x1 and 0x2, so any include bit
        // already set is dropped. The includes themselves are invalidated next.
        mDirtyFlags = 0x4L;
    }
    // Each include keeps its own dirty state, so each is invalidated separately before this
    // binding requests a rebind.
    hopiPassiveLayout.invalidateAll();
    bottomSheetCartSummary.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending work if either include has some, even when this binding's own flags are
    // zero.
    if (hopiPassiveLayout.hasPendingBindings()) {
        return true;
    }
    if (bottomSheetCartSummary.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Local field 0 is the bottom sheet and 1 is the hopi passive layout. Any other id reports
      // no change.
      case 0 :
        return onChangeBottomSheetCartSummary((com.telnedex.beymen.databinding.BottomSheetCartSummaryBinding) object, fieldId);
      case 1 :
        return onChangeHopiPassiveLayout((com.telnedex.beymen.databinding.LayoutBasketHopiPassiveBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBottomSheetCartSummary(com.telnedex.beymen.databinding.BottomSheetCartSummaryBinding BottomSheetCartSummary, int fieldId) {
    // A fieldId of 0 means the whole include changed. Any other field id is ignored and returns
    // false.
    if (fieldId == 0) {
      synchronized(this) {
          // Example: a whole-include change on the bottom sheet ORs in 0x1, so flags of 0 become
          // 0x1 and hasPendingBindings then returns true.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHopiPassiveLayout(com.telnedex.beymen.databinding.LayoutBasketHopiPassiveBinding HopiPassiveLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Same handling as for the bottom sheet, using bit 0x2.
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clears every bit, including 0x1, 0x2 and 0x4, inside the lock before any work starts. A
      // change reported during the pass therefore sets fresh bits for the next pass.
      mDirtyFlags = 0;
    }
    // No views of this layout are set directly. A pass only drives the hopi passive include and
    // then the bottom sheet include, in that order.
    executeBindingsOn(hopiPassiveLayout);
    executeBindingsOn(bottomSheetCartSummary);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Passing the same owner to both includes lets LiveData used inside them be observed under the
    // same lifecycle as this binding.
    super.setLifecycleOwner(lifecycleOwner);
        hopiPassiveLayout.setLifecycleOwner(lifecycleOwner);
        bottomSheetCartSummary.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables, so there is nothing to set.
    return true;
  }
}
