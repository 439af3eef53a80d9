/*
 * Base binding for the product detail screen that stores three layout containers given by the
 * subclass and resolves every other field itself with findViewById on the root. Each lookup
 * searches the root and all its descendants by id, and field names often differ from the ids they
 * read, so renaming an id in the layout means editing the matching line here. The static inflate
 * methods inflate the product detail layout through the data binding library, which builds the
 * binding and so runs these lookups once per inflation.
 */
package com.telnedex.beymen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;
import com.telnedex.beymen.R;

/**
 * Holds the three layout containers of the product detail screen and the views the screen reads;
 * the 0 passed to super means no observable fields are tracked.
 */
public abstract class ActivityProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  /**
   * Unlike the first two containers this one is a RelativeLayout, so code that treats the three
   * alike must go through a common supertype such as ViewGroup.
   */
  @NonNull
  public final RelativeLayout thirdLayout;

  /**
   * Read from addToCartButton; a lookup on an id that is absent from the tree yields null.
   */
  @NonNull
  public final Button btnAddToBasket;

  @NonNull
  public final Button btnFavorite;

  @NonNull
  public final Button btnRemoveFavorite;

  @NonNull
  public final Button btnBackToTop;

  @NonNull
  public final Button btnScrollTop;

  /**
   * Resolved from tvBrandName, the same id tvBrandLink reads, so both fields refer to one view.
   */
  @NonNull
  public final TextView btnBrand;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final TextView btnTryOn;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCargoIcon;

  @NonNull
  public final ImageView ivSelectedColour;

  @NonNull
  public final ImageView ivZoom;

  /**
   * Typed as plain View, so these two fields accept whatever view class the layout uses for their
   * ids.
   */
  @NonNull
  public final View layoutPreOwnedStatus;

  @NonNull
  public final View layoutWideEyes;

  @NonNull
  public final RelativeLayout llBasketActions;

  @NonNull
  public final LinearLayout llCargoBadge;

  @NonNull
  public final LinearLayout llCategoryLink;

  @NonNull
  public final RelativeLayout llColourPicker;

  @NonNull
  public final LinearLayout llColourSpinner;

  @NonNull
  public final LinearLayout llCombinedAttributes;

  @NonNull
  public final LinearLayout llDeliveryDate;

  @NonNull
  public final RelativeLayout llDeliveryInfo;

  @NonNull
  public final LinearLayout llDiscountRate;

  @NonNull
  public final LinearLayout llDropdownAttribute;

  @NonNull
  public final RelativeLayout llOneCardPoints;

  @NonNull
  public final LinearLayout llPreOwned;

  @NonNull
  public final LinearLayout llProductInfo;

  @NonNull
  public final LinearLayout llPromotion;

  @NonNull
  public final RelativeLayout llPromotionPrice;

  @NonNull
  public final LinearLayout llPromotionProductInfo;

  @NonNull
  public final RelativeLayout llQuantitySelector;

  @NonNull
  public final LinearLayout llReviews;

  @NonNull
  public final LinearLayout llSecondPrice;

  /**
   * Resolved from rlSize, the same id as llSizeSection, so the two fields hold one view.
   */
  @NonNull
  public final RelativeLayout llSizeHeader;

  /**
   * Shares the rlSize view with llSizeHeader.
   */
  @NonNull
  public final RelativeLayout llSizeSection;

  @NonNull
  public final LinearLayout llSizeSelection;

  @NonNull
  public final RelativeLayout llStyleNote;

  @NonNull
  public final LinearLayout llStyleWith;

  @NonNull
  public final RelativeLayout llTopBadge;

  @NonNull
  public final RelativeLayout llVariantSection;

  /**
   * Found through the scrollView id; that view must be a NestedScrollView for the assignment to
   * succeed.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Read from pageIndicatorView; the layout view must be this com.rd PageIndicatorView class or
   * the assignment fails.
   */
  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final RecyclerView rvCombinedAttributes;

  @NonNull
  public final RecyclerView rvSizes;

  @NonNull
  public final RecyclerView rvVariants;

  /**
   * Both spinners, read from spProductColor and spQuantity, are typed android.widget.Spinner, so
   * an AppCompatSpinner in the layout still fits because it extends Spinner.
   */
  @NonNull
  public final Spinner spinnerColour;

  @NonNull
  public final Spinner spinnerQuantity;

  @NonNull
  public final TextView tvAttributeTitle;

  /**
   * Same view as btnBrand, looked up through tvBrandName again.
   */
  @NonNull
  public final TextView tvBrandLink;

  @NonNull
  public final TextView tvCampaignDesc;

  @NonNull
  public final TextView tvCampaignTitle;

  @NonNull
  public final TextView tvCargoBadgeLabel;

  @NonNull
  public final TextView tvCargoSizes;

  @NonNull
  public final TextView tvCargoTitle;

  @NonNull
  public final TextView tvCategoryLink;

  @NonNull
  public final TextView tvChooseSize;

  @NonNull
  public final TextView tvColourAttributeTitle;

  @NonNull
  public final TextView tvDeliveryDate;

  @NonNull
  public final TextView tvDescriptionSummary;

  @NonNull
  public final TextView tvDiscountRate;

  @NonNull
  public final TextView tvDropdownAttribute;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvNewDiscountRate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvPromotedPrice;

  @NonNull
  public final TextView tvPromotionDescription;

  @NonNull
  public final TextView tvSecondPrice;

  @NonNull
  public final TextView tvSeeAllOtherProducts;

  @NonNull
  public final TextView tvSeeAllStyleWith;

  @NonNull
  public final TextView tvSelectColour;

  @NonNull
  public final TextView tvSelectedAttribute;

  @NonNull
  public final TextView tvSelectedColour;

  @NonNull
  public final TextView tvSizeGuide;

  @NonNull
  public final TextView tvSizeSystem;

  @NonNull
  public final TextView tvTopBadge;

  /**
   * Read from vpImages; ViewPager2 is a final class, so the layout view must be exactly that type.
   */
  @NonNull
  public final ViewPager2 vpProductImages;

  /**
   * Takes the three containers ready-made from the subclass; every remaining field is filled by
   * lookup below, after super has set up the root.
   */
  public ActivityProductDetailBinding(Object _bindingComponent, View _root,
      LinearLayout firstLayout, LinearLayout secondLayout, RelativeLayout thirdLayout) {
    super(_bindingComponent, _root, 0);
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    // The screen reads these views by the names below; each is looked up by its id in the layout.
    this.btnAddToBasket = _root.findViewById(R.id.addToCartButton);
    // Each generic findViewById result is cast to its field type on assignment, so a layout view
    // of a different class throws ClassCastException here, and changing a view's class in the
    // layout must be mirrored in the field type.
    this.btnFavorite = _root.findViewById(R.id.addToFavoriteButton);
    this.btnRemoveFavorite = _root.findViewById(R.id.btnRemoveFavorite);
    this.btnBackToTop = _root.findViewById(R.id.btnBackToTop);
    this.btnScrollTop = _root.findViewById(R.id.btnScrollTop);
    this.btnBrand = _root.findViewById(R.id.tvBrandName);
    this.btnShare = _root.findViewById(R.id.ivShare);
    this.btnTryOn = _root.findViewById(R.id.tvTryOn);
    this.contentList = _root.findViewById(R.id.contentList);
    this.ivBack = _root.findViewById(R.id.ivToolbarBack);
    this.ivCargoIcon = _root.findViewById(R.id.imgCargo);
    this.ivSelectedColour = _root.findViewById(R.id.ivProductColourImage);
    this.ivZoom = _root.findViewById(R.id.ivZoom);
    this.layoutPreOwnedStatus = _root.findViewById(R.id.productConditionLayout);
    this.layoutWideEyes = _root.findViewById(R.id.layoutWideEyes);
    this.llBasketActions = _root.findViewById(R.id.rlAddToCart);
    this.llCargoBadge = _root.findViewById(R.id.layoutCargo);
    this.llCategoryLink = _root.findViewById(R.id.llCategoryLink);
    // llColourPicker reads llColorSelection and llColourSpinner reads llColorDropdownContainer, so
    // search the layout by these ids, not by the field spelling.
    this.llColourPicker = _root.findViewById(R.id.llColorSelection);
    this.llColourSpinner = _root.findViewById(R.id.llColorDropdownContainer);
    this.llCombinedAttributes = _root.findViewById(R.id.secondVariantLayout);
    this.llDeliveryDate = _root.findViewById(R.id.llDeliveryDateContainer);
    this.llDeliveryInfo = _root.findViewById(R.id.rlDeliveryAndRefund);
    this.llDiscountRate = _root.findViewById(R.id.llProductDetailDiscountRate);
    this.llDropdownAttribute = _root.findViewById(R.id.layoutAttribute);
    this.llOneCardPoints = _root.findViewById(R.id.rlTheOneCard);
    this.llPreOwned = _root.findViewById(R.id.llPreOwned);
    this.llProductInfo = _root.findViewById(R.id.productDetailContainer);
    this.llPromotion = _root.findViewById(R.id.llPricePromotions);
    this.llPromotionPrice = _root.findViewById(R.id.rlPromotions);
    this.llPromotionProductInfo = _root.findViewById(R.id.llPromotionContainer);
    this.llQuantitySelector = _root.findViewById(R.id.rlQuantity);
    this.llReviews = _root.findViewById(R.id.llReviews);
    this.llSecondPrice = _root.findViewById(R.id.llPriceNotes);
    this.llSizeHeader = _root.findViewById(R.id.rlSize);
    // A second lookup of rlSize returns the same view instance as the line above.
    this.llSizeSection = _root.findViewById(R.id.rlSize);
    this.llSizeSelection = _root.findViewById(R.id.rlSizeSelection);
    this.llStyleNote = _root.findViewById(R.id.rlStyleNote);
    this.llStyleWith = _root.findViewById(R.id.llStyleWith);
    this.llTopBadge = _root.findViewById(R.id.rLayoutCargoBadge);
    this.llVariantSection = _root.findViewById(R.id.rlColor);
    this.nestedScrollView = _root.findViewById(R.id.scrollView);
    this.pageIndicator = _root.findViewById(R.id.pageIndicatorView);
    this.rvCombinedAttributes = _root.findViewById(R.id.rvSecondVariantSelection);
    this.rvSizes = _root.findViewById(R.id.rvSelectSize);
    this.rvVariants = _root.findViewById(R.id.rvVariantSelection);
    this.spinnerColour = _root.findViewById(R.id.spProductColor);
    this.spinnerQuantity = _root.findViewById(R.id.spQuantity);
    this.tvAttributeTitle = _root.findViewById(R.id.tvSecondTitle);
    // Repeats the tvBrandName lookup used for btnBrand, so both fields end up pointing at one
    // view.
    this.tvBrandLink = _root.findViewById(R.id.tvBrandName);
    this.tvCampaignDesc = _root.findViewById(R.id.tvCampaignGold);
    this.tvCampaignTitle = _root.findViewById(R.id.tvPriceNotePromotions);
    this.tvCargoBadgeLabel = _root.findViewById(R.id.btnFree);
    this.tvCargoSizes = _root.findViewById(R.id.twCargoSize);
    this.tvCargoTitle = _root.findViewById(R.id.twCargo);
    this.tvCategoryLink = _root.findViewById(R.id.tvCategoryDisplayName);
    this.tvChooseSize = _root.findViewById(R.id.tvSelectionSize);
    this.tvColourAttributeTitle = _root.findViewById(R.id.tvColourTitle);
    this.tvDeliveryDate = _root.findViewById(R.id.tvDeliveryDate);
    this.tvDescriptionSummary = _root.findViewById(R.id.tvProductProperiesDetails);
    this.tvDiscountRate = _root.findViewById(R.id.productDetailDiscountRate);
    this.tvDropdownAttribute = _root.findViewById(R.id.selectorButton);
    // tvFinalPrice, tvSecondPrice and tvPrice read tvPrice3, tvPrice2 and tvPrice1, so the field
    // names do not follow the id numbering.
    this.tvFinalPrice = _root.findViewById(R.id.tvPrice3);
    this.tvNewDiscountRate = _root.findViewById(R.id.tvPriceNote);
    this.tvPrice = _root.findViewById(R.id.tvPrice1);
    this.tvProductName = _root.findViewById(R.id.tvDisplayName);
    this.tvPromotedPrice = _root.findViewById(R.id.tvPricePromotions);
    this.tvPromotionDescription = _root.findViewById(R.id.tvCampaignDescription);
    this.tvSecondPrice = _root.findViewById(R.id.tvPrice2);
    this.tvSeeAllOtherProducts = _root.findViewById(R.id.tvSeeAllOtherProducts);
    this.tvSeeAllStyleWith = _root.findViewById(R.id.tvSeeAllStyleWith);
    this.tvSelectColour = _root.findViewById(R.id.buttonColor);
    this.tvSelectedAttribute = _root.findViewById(R.id.tvSecondSelection);
    this.tvSelectedColour = _root.findViewById(R.id.tvSelectionColour);
    this.tvSizeGuide = _root.findViewById(R.id.tvWhichSize);
    this.tvSizeSystem = _root.findViewById(R.id.tvSizeInformation);
    this.tvTopBadge = _root.findViewById(R.id.tvTwentyFourHourCargo);
    this.vpProductImages = _root.findViewById(R.id.vpImages);
  }

  /**
   * Uses the default binding component, the same as calling the two-argument form with
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attachToParent, so the returned root is detached and the
    // caller has to add it to a window or container, for example with setContentView.
    return ViewDataBinding.<ActivityProductDetailBinding>inflateInternal(inflater, R.layout.activity_product_detail, null, false, component);
  }
}
