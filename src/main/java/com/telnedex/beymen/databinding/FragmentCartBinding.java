/*
 * Declares the data-binding type for R.layout.fragment_cart: one final field per bound view or
 * included binding, filled from constructor arguments, plus a few extra views fetched from the
 * root by id. FragmentCartBindingImpl supplies the constructor arguments from its slot array.
 * inflate goes through DataBindingUtil, which looks up the binding class registered for that
 * layout. Two fields are ViewDataBinding includes whose changes are observed, which is why two
 * local fields are reserved. The two cart-history fields are plain view bindings built by
 * CartHistoryLayoutBinding.bind.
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

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCartBinding extends ViewDataBinding {
  /**
   * Assigned in the static block and not at its declaration, so Java does not treat it as a
   * compile-time constant and reads of it are not inlined.
   */
  public static final int ZERO;

  /**
   * Binding of the included bottom_sheet_cart_summary layout. FragmentCartBindingImpl routes
   * changes reported for local field 0 to it.
   */
  public final BottomSheetCartSummaryBinding bottomSheetCartSummary;

  public final AppCompatButton btnPay;

  public final AppCompatCheckBox cbSeparatelyGift;

  public final AppCompatCheckBox cbTogetherGift;

  /**
   * ConstraintLayout taken from slot 1, one of the tagged views whose tag the subclass clears. It
   * is not a view mapped by id.
   */
  public final ConstraintLayout clRoot;

  public final ConstraintLayout clSummaryContainer;

  /**
   * Unlike the observed includes, this field and the next are view-binding objects. The subclass
   * passes null when their slot is empty, so either may be null; when a slot is present, bind
   * throws if a required child is missing.
   */
  public final CartHistoryLayoutBinding cartHistoryLayout;

  public final CartHistoryLayoutBinding cartHistoryLayoutEmpty;

  /**
   * Filled from the slot keyed by R.id.cv_pay_button_cart, not from an id that matches this field
   * name.
   */
  public final CardView cvPayButton;

  /**
   * Compose host filled from the slot of R.id.use_rebate_gift_card_compose_view.
   */
  public final ComposeView composeUseRebate;

  public final AppCompatImageView icOneCard;

  public final AppCompatImageView ivCouponCodeEdit;

  public final AppCompatImageView ivCouponWarningIcon;

  public final AppCompatImageView ivGiftPackEdit;

  public final AppCompatImageView ivInfoGift;

  public final AppCompatImageView ivShipmentPackEdit;

  public final LinearLayout llBottomSheetContainer;

  /**
   * Filled from the slot keyed by R.id.rlCouponApplied. The cast to LinearLayout happens in the
   * subclass constructor.
   */
  public final LinearLayout llCouponApplied;

  /**
   * Binding of the included layout_basket_hopi_passive layout, observed by the subclass as local
   * field 1.
   */
  public final LayoutBasketHopiPassiveBinding hopiPassiveLayout;

  public final RecyclerView rvItemContainer;

  public final RecyclerView rvPromotionProducts;

  public final RecyclerView rvDornetraWidgets;

  public final RelativeLayout rlAutoCampaign;

  public final RelativeLayout rlCouponContainer;

  public final RelativeLayout rlCouponMessageLayout;

  public final RelativeLayout rlGiftNoteText;

  public final RelativeLayout rlGiftPack;

  public final RelativeLayout rlGiftPackageOption;

  public final RelativeLayout rlHopi;

  public final RelativeLayout rlHopiDefault;

  public final RelativeLayout rlHopiParacik;

  public final RelativeLayout rlOneCard;

  public final RelativeLayout rlOneCardInfo;

  /**
   * Filled from the slot keyed by R.id.rlOneCardUsingInfoLayout.
   */
  public final RelativeLayout rlOneCardUsingInfo;

  /**
   * RelativeLayout from slot 0, whose tag the subclass clears after mapping.
   */
  public final RelativeLayout rlRoot;

  public final RelativeLayout rlSeparatelyGiftPackage;

  public final RelativeLayout rlShareBasket;

  public final RelativeLayout rlShipmentNote;

  public final RelativeLayout rlTogetherGiftPackage;

  public final NestedScrollView svCartItems;

  public final AppCompatTextView tvAutoCampaignButton;

  public final AppCompatTextView tvAutoCampaignTitle;

  public final AppCompatTextView tvCouponCodeTitle;

  public final AppCompatTextView tvCouponDescription;

  public final AppCompatTextView tvCouponEdit;

  public final AppCompatTextView tvDeleteNoteTitle;

  public final AppCompatTextView tvGiftNoteText;

  public final AppCompatTextView tvGiftPackEdit;

  public final AppCompatTextView tvHopi;

  public final AppCompatTextView tvHopiDefault;

  public final AppCompatTextView tvHopiParacik;

  public final AppCompatTextView tvOneCardInfo;

  public final AppCompatTextView tvOneCardInfoTitle;

  public final AppCompatTextView tvOneCardPointInfo;

  public final AppCompatTextView tvOneCardPointSaving;

  public final AppCompatTextView tvOneCardUsingInfo;

  public final AppCompatTextView tvOneCardVIPInformation;

  public final AppCompatTextView tvRemoveOneCardUsingAmount;

  public final AppCompatTextView tvShipmentPackEdit;

  public final TextView tvSummary;

  public final TextView tvTitlePromotionProducts;

  /** Views of the cart page that the binding slots don't cover, looked up under the root by id. */
  public final LayoutBasketHopiActiveBinding hopiLayout;
  /**
   * Built the same way as hopiLayout, by binding the view that carries this id under the root.
   */
  public final LayoutGiftPackOverlayBinding giftPackOverlay;
  /**
   * These plain View references are looked up once, at construction. findViewById returns null
   * when the id is absent and the first match when the id occurs more than once, so callers can
   * receive null here rather than an exception.
   */
  public final View rlGiftPackageInfo;
  public final View rlHopiCampaign;
  public final View rlCartDetail;
  public final View llTotalAmount;
  public final View hopiTitle;
  public final View hopiSeparator;
  public final View giftPackLayout;

  static {
    ZERO = 0;
  }

  /**
   * Parameters arrive in the order the subclass passes its slots, which differs from the order the
   * fields are declared. Each argument is stored as is, so two swapped arguments of the same type,
   * such as the many RelativeLayout or AppCompatTextView parameters, still compile.
   */
  public FragmentCartBinding(Object _bindingComponent, View _root,
      BottomSheetCartSummaryBinding bottomSheetCartSummary, LinearLayout llBottomSheetContainer,
      AppCompatButton btnPay, CartHistoryLayoutBinding cartHistoryLayout,
      CartHistoryLayoutBinding cartHistoryLayoutEmpty, RelativeLayout rlRoot,
      AppCompatCheckBox cbSeparatelyGift, AppCompatCheckBox cbTogetherGift,
      ConstraintLayout clSummaryContainer, CardView cvPayButton, AppCompatImageView icOneCard,
      AppCompatImageView ivCouponCodeEdit, AppCompatImageView ivCouponWarningIcon,
      AppCompatImageView ivGiftPackEdit, AppCompatImageView ivInfoGift,
      AppCompatImageView ivShipmentPackEdit, LayoutBasketHopiPassiveBinding hopiPassiveLayout,
      RelativeLayout rlAutoCampaign, LinearLayout llCouponApplied,
      RelativeLayout rlCouponContainer, RelativeLayout rlCouponMessageLayout,
      RelativeLayout rlGiftNoteText, RelativeLayout rlGiftPack,
      RelativeLayout rlGiftPackageOption, RelativeLayout rlHopi, RelativeLayout rlHopiDefault,
      RelativeLayout rlHopiParacik, ConstraintLayout clRoot, RelativeLayout rlOneCard,
      RelativeLayout rlOneCardInfo, RelativeLayout rlOneCardUsingInfo,
      RelativeLayout rlSeparatelyGiftPackage, RelativeLayout rlShareBasket,
      RelativeLayout rlShipmentNote, RelativeLayout rlTogetherGiftPackage,
      RecyclerView rvItemContainer, RecyclerView rvPromotionProducts,
      RecyclerView rvDornetraWidgets, NestedScrollView svCartItems,
      AppCompatTextView tvAutoCampaignButton, AppCompatTextView tvAutoCampaignTitle,
      AppCompatTextView tvCouponCodeTitle, AppCompatTextView tvCouponDescription,
      AppCompatTextView tvCouponEdit, AppCompatTextView tvDeleteNoteTitle,
      AppCompatTextView tvGiftNoteText, AppCompatTextView tvGiftPackEdit,
      AppCompatTextView tvHopi, AppCompatTextView tvHopiDefault, AppCompatTextView tvHopiParacik,
      AppCompatTextView tvOneCardInfo, AppCompatTextView tvOneCardInfoTitle,
      AppCompatTextView tvOneCardPointInfo, AppCompatTextView tvOneCardPointSaving,
      AppCompatTextView tvOneCardUsingInfo, AppCompatTextView tvOneCardVIPInformation,
      AppCompatTextView tvRemoveOneCardUsingAmount, AppCompatTextView tvShipmentPackEdit,
      TextView tvSummary, TextView tvTitlePromotionProducts, ComposeView composeUseRebate) {
    // The 2 is the number of observable local fields ViewDataBinding reserves. It matches the
    // bottom sheet and hopi passive includes, which the subclass handles as local field ids 0 and
    // 1.
    super(_bindingComponent, _root, 2);
    this.bottomSheetCartSummary = bottomSheetCartSummary;
    this.llBottomSheetContainer = llBottomSheetContainer;
    this.btnPay = btnPay;
    this.cartHistoryLayout = cartHistoryLayout;
    this.cartHistoryLayoutEmpty = cartHistoryLayoutEmpty;
    this.rlRoot = rlRoot;
    this.cbSeparatelyGift = cbSeparatelyGift;
    this.cbTogetherGift = cbTogetherGift;
    this.clSummaryContainer = clSummaryContainer;
    this.cvPayButton = cvPayButton;
    this.icOneCard = icOneCard;
    this.ivCouponCodeEdit = ivCouponCodeEdit;
    this.ivCouponWarningIcon = ivCouponWarningIcon;
    this.ivGiftPackEdit = ivGiftPackEdit;
    this.ivInfoGift = ivInfoGift;
    this.ivShipmentPackEdit = ivShipmentPackEdit;
    this.hopiPassiveLayout = hopiPassiveLayout;
    this.rlAutoCampaign = rlAutoCampaign;
    this.llCouponApplied = llCouponApplied;
    this.rlCouponContainer = rlCouponContainer;
    this.rlCouponMessageLayout = rlCouponMessageLayout;
    this.rlGiftNoteText = rlGiftNoteText;
    this.rlGiftPack = rlGiftPack;
    this.rlGiftPackageOption = rlGiftPackageOption;
    this.rlHopi = rlHopi;
    this.rlHopiDefault = rlHopiDefault;
    this.rlHopiParacik = rlHopiParacik;
    this.clRoot = clRoot;
    this.rlOneCard = rlOneCard;
    this.rlOneCardInfo = rlOneCardInfo;
    this.rlOneCardUsingInfo = rlOneCardUsingInfo;
    this.rlSeparatelyGiftPackage = rlSeparatelyGiftPackage;
    this.rlShareBasket = rlShareBasket;
    this.rlShipmentNote = rlShipmentNote;
    this.rlTogetherGiftPackage = rlTogetherGiftPackage;
    this.rvItemContainer = rvItemContainer;
    this.rvPromotionProducts = rvPromotionProducts;
    this.rvDornetraWidgets = rvDornetraWidgets;
    this.svCartItems = svCartItems;
    this.tvAutoCampaignButton = tvAutoCampaignButton;
    this.tvAutoCampaignTitle = tvAutoCampaignTitle;
    this.tvCouponCodeTitle = tvCouponCodeTitle;
    this.tvCouponDescription = tvCouponDescription;
    this.tvCouponEdit = tvCouponEdit;
    this.tvDeleteNoteTitle = tvDeleteNoteTitle;
    this.tvGiftNoteText = tvGiftNoteText;
    this.tvGiftPackEdit = tvGiftPackEdit;
    this.tvHopi = tvHopi;
    this.tvHopiDefault = tvHopiDefault;
    this.tvHopiParacik = tvHopiParacik;
    this.tvOneCardInfo = tvOneCardInfo;
    this.tvOneCardInfoTitle = tvOneCardInfoTitle;
    this.tvOneCardPointInfo = tvOneCardPointInfo;
    this.tvOneCardPointSaving = tvOneCardPointSaving;
    this.tvOneCardUsingInfo = tvOneCardUsingInfo;
    this.tvOneCardVIPInformation = tvOneCardVIPInformation;
    this.tvRemoveOneCardUsingAmount = tvRemoveOneCardUsingAmount;
    this.tvShipmentPackEdit = tvShipmentPackEdit;
    this.tvSummary = tvSummary;
    this.tvTitlePromotionProducts = tvTitlePromotionProducts;
    this.composeUseRebate = composeUseRebate;
    // These lookups search the whole tree below _root, so they also reach views that sit inside
    // included layouts.
    this.hopiLayout = LayoutBasketHopiActiveBinding.bind(_root.findViewById(R.id.hopiLayout));
    this.giftPackOverlay = LayoutGiftPackOverlayBinding.bind(_root.findViewById(R.id.giftPackOverlay));
    this.rlGiftPackageInfo = _root.findViewById(R.id.rlGiftPackageInfo);
    this.rlHopiCampaign = _root.findViewById(R.id.rlHopiCampaign);
    this.rlCartDetail = _root.findViewById(R.id.rlCartDetail);
    this.llTotalAmount = _root.findViewById(R.id.llTotalAmount);
    this.hopiTitle = _root.findViewById(R.id.hopiTitle);
    this.hopiSeparator = _root.findViewById(R.id.hopiSeparator);
    this.giftPackLayout = _root.findViewById(R.id.giftPackLayout);
  }

  /**
   * Inflates without a parent and without attaching. The root therefore gets no layout params from
   * a container, and it is not added to any view until the caller does so.
   */
  public static FragmentCartBinding inflate(LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_cart, null, false);
  }
}
