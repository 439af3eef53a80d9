/*
 * Binds the product detail screen's view tree to typed references. The public constructor has the
 * data binding library collect the views into a 126-slot array, using the view-ID-to-slot table
 * built in the static block, and hands that array to the private constructor. The private
 * constructor passes slots 1 to 3 to the base class and casts every other listed slot to its
 * expected widget type. It also binds the cart icon include and checks that the wide eyes and
 * product condition includes hold all of their required children, throwing if one is absent. After
 * that, the dirty-flag methods track a single pending rebind, which executeBindings clears without
 * writing to any view.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.telnedex.beymen.R;
import com.rd.PageIndicatorView;

/**
 * Apart from slots 1 to 3, every slot is read only as a local inside the constructor, where the
 * cast checks the layout's widget type. A mismatch throws ClassCastException while the binding is
 * built, while a view that is absent is null and passes any cast.
 */
public class ActivityProductDetailBindingImpl extends ActivityProductDetailBinding {

    /**
     * Maps a view resource ID to its index in the bindings array. Slot 0 (the CoordinatorLayout
     * root) and slots 1 to 3 have no entry here; the constructor reads them from the array and
     * clears their tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // SparseIntArray keeps int keys without boxing. The values here run without gaps from 4 to
        // 125, one per listed view.
        sViewsWithIds = new SparseIntArray();
        // For example, the view with ID flCartItemIcon lands in bindings[4], which the constructor
        // treats as an included layout rather than casting it to a widget.
        sViewsWithIds.put(R.id.flCartItemIcon, 4);
        sViewsWithIds.put(R.id.productConditionLayout, 5);
        sViewsWithIds.put(R.id.layoutWideEyes, 6);
        sViewsWithIds.put(R.id.inlineproduct, 7);
        sViewsWithIds.put(R.id.appBarLayout, 8);
        sViewsWithIds.put(R.id.collapse_toolbar, 9);
        sViewsWithIds.put(R.id.vpImages, 10);
        sViewsWithIds.put(R.id.pageIndicatorView, 11);
        sViewsWithIds.put(R.id.sensAi, 12);
        sViewsWithIds.put(R.id.tvTryOn, 13);
        sViewsWithIds.put(R.id.rLayoutCargoBadge, 14);
        sViewsWithIds.put(R.id.tvTwentyFourHourCargo, 15);
        sViewsWithIds.put(R.id.toolbarbase, 16);
        sViewsWithIds.put(R.id.rlToolBarBackground, 17);
        sViewsWithIds.put(R.id.ivMainLogo, 18);
        sViewsWithIds.put(R.id.ivSearch, 19);
        sViewsWithIds.put(R.id.ivToolbarBack, 20);
        sViewsWithIds.put(R.id.textTitleActivity, 21);
        sViewsWithIds.put(R.id.tvToolBarDisplayName, 22);
        sViewsWithIds.put(R.id.ivShare, 23);
        sViewsWithIds.put(R.id.scrollView, 24);
        sViewsWithIds.put(R.id.productDetailContainer, 25);
        sViewsWithIds.put(R.id.tvBrandName, 26);
        sViewsWithIds.put(R.id.tvDisplayName, 27);
        sViewsWithIds.put(R.id.llPriceContainer, 28);
        sViewsWithIds.put(R.id.llProductDetailDiscountRate, 29);
        sViewsWithIds.put(R.id.productDetailDiscountRate, 30);
        sViewsWithIds.put(R.id.tvPrice1, 31);
        sViewsWithIds.put(R.id.tvPrice2, 32);
        sViewsWithIds.put(R.id.llPriceNotes, 33);
        sViewsWithIds.put(R.id.tvPriceNote, 34);
        sViewsWithIds.put(R.id.tvPrice3, 35);
        sViewsWithIds.put(R.id.llPricePromotions, 36);
        sViewsWithIds.put(R.id.rlPromotions, 37);
        sViewsWithIds.put(R.id.tvPriceNotePromotions, 38);
        sViewsWithIds.put(R.id.tvPricePromotions, 39);
        sViewsWithIds.put(R.id.llPromotionContainer, 40);
        sViewsWithIds.put(R.id.tvCampaignGold, 41);
        sViewsWithIds.put(R.id.tvBottomBadge, 42);
        sViewsWithIds.put(R.id.llCampaign, 43);
        sViewsWithIds.put(R.id.tvCampaignDescription, 44);
        sViewsWithIds.put(R.id.llAllCampaigns, 45);
        sViewsWithIds.put(R.id.tvCampaignsCount, 46);
        sViewsWithIds.put(R.id.rlColor, 47);
        sViewsWithIds.put(R.id.tvColourTitle, 48);
        sViewsWithIds.put(R.id.tvSelectionColour, 49);
        sViewsWithIds.put(R.id.llColorDropdownContainer, 50);
        sViewsWithIds.put(R.id.llColorSelection, 51);
        sViewsWithIds.put(R.id.spProductColor, 52);
        sViewsWithIds.put(R.id.ivProductColourImage, 53);
        sViewsWithIds.put(R.id.buttonColor, 54);
        sViewsWithIds.put(R.id.rvVariantSelection, 55);
        sViewsWithIds.put(R.id.secondVariantLayout, 56);
        sViewsWithIds.put(R.id.tvSecondTitle, 57);
        sViewsWithIds.put(R.id.tvSecondSelection, 58);
        sViewsWithIds.put(R.id.layoutAttribute, 59);
        sViewsWithIds.put(R.id.selectorButton, 60);
        sViewsWithIds.put(R.id.rvSecondVariantSelection, 61);
        sViewsWithIds.put(R.id.rlSize, 62);
        sViewsWithIds.put(R.id.tvSizeTitle, 63);
        sViewsWithIds.put(R.id.tvSelectionSize, 64);
        sViewsWithIds.put(R.id.tvWhichSize, 65);
        sViewsWithIds.put(R.id.rlSizeSelection, 66);
        sViewsWithIds.put(R.id.rvSelectSize, 67);
        sViewsWithIds.put(R.id.tvSizeInformation, 68);
        sViewsWithIds.put(R.id.layoutCargo, 69);
        sViewsWithIds.put(R.id.imgCargo, 70);
        sViewsWithIds.put(R.id.twCargo, 71);
        sViewsWithIds.put(R.id.twCargoSize, 72);
        sViewsWithIds.put(R.id.btnFree, 73);
        sViewsWithIds.put(R.id.rlQuantity, 74);
        sViewsWithIds.put(R.id.tvQuantityTitle, 75);
        sViewsWithIds.put(R.id.llQuantitySelection, 76);
        sViewsWithIds.put(R.id.spQuantity, 77);
        sViewsWithIds.put(R.id.buttonQuantity, 78);
        sViewsWithIds.put(R.id.rlOneCard, 79);
        sViewsWithIds.put(R.id.tvOneCardInfoTitle, 80);
        sViewsWithIds.put(R.id.tvOneCardInfoContinue, 81);
        sViewsWithIds.put(R.id.viewOneCard, 82);
        sViewsWithIds.put(R.id.tvOneCardVIPInformation, 83);
        sViewsWithIds.put(R.id.rvOneCardPoint, 84);
        sViewsWithIds.put(R.id.tvPointInfo, 85);
        sViewsWithIds.put(R.id.tvOneCardPointSaving, 86);
        sViewsWithIds.put(R.id.rlProductProperties, 87);
        sViewsWithIds.put(R.id.tvProductPropertiesTitle, 88);
        sViewsWithIds.put(R.id.tvProductPropertiesContinue, 89);
        sViewsWithIds.put(R.id.viewProductProperties, 90);
        sViewsWithIds.put(R.id.tvProductProperiesDetails, 91);
        sViewsWithIds.put(R.id.tvProductConditionTitle, 92);
        sViewsWithIds.put(R.id.tvProductConditionContinue, 93);
        sViewsWithIds.put(R.id.viewProductCondition, 94);
        sViewsWithIds.put(R.id.llCategoryLink, 95);
        sViewsWithIds.put(R.id.tvCategoryDisplayName, 96);
        sViewsWithIds.put(R.id.llDeliveryDateContainer, 97);
        sViewsWithIds.put(R.id.tvDeliveryDateTitle, 98);
        sViewsWithIds.put(R.id.tvDeliveryDate, 99);
        sViewsWithIds.put(R.id.rlStyleNote, 100);
        sViewsWithIds.put(R.id.ivStyleNote, 101);
        sViewsWithIds.put(R.id.tvStyleNote, 102);
        sViewsWithIds.put(R.id.rlProductStock, 103);
        sViewsWithIds.put(R.id.ivWhichStore, 104);
        sViewsWithIds.put(R.id.tvProductStockTitle, 105);
        sViewsWithIds.put(R.id.rlInstallmentOption, 106);
        sViewsWithIds.put(R.id.ivInstallmentOption, 107);
        sViewsWithIds.put(R.id.tvInstallmentOptionTitle, 108);
        sViewsWithIds.put(R.id.rlDeliveryAndRefund, 109);
        sViewsWithIds.put(R.id.ivDeliveryAndRefund, 110);
        sViewsWithIds.put(R.id.tvDeliveryAndRefundTitle, 111);
        sViewsWithIds.put(R.id.rlTheOneCard, 112);
        sViewsWithIds.put(R.id.ivTheOneCard, 113);
        sViewsWithIds.put(R.id.tvTheOneCardTitle, 114);
        sViewsWithIds.put(R.id.tvTheOneCardPointInfo, 115);
        sViewsWithIds.put(R.id.ivArrow, 116);
        sViewsWithIds.put(R.id.rlShareProduct, 117);
        sViewsWithIds.put(R.id.ivShareProduct, 118);
        sViewsWithIds.put(R.id.tvShareProduct, 119);
        sViewsWithIds.put(R.id.rvDornetraEditorsWidgets, 120);
        sViewsWithIds.put(R.id.rvDornetraWidgets, 121);
        sViewsWithIds.put(R.id.changeFavoriteSize, 122);
        sViewsWithIds.put(R.id.rlAddToCart, 123);
        sViewsWithIds.put(R.id.addToCartButton, 124);
        // 125 is the highest slot, which is why mapBindings is asked for 126 slots. A new view
        // needs an entry here with slot 126, and that count must rise with it.
        sViewsWithIds.put(R.id.addToFavoriteButton, 125);
    }

    /**
     * Scans the view tree under root once into the slot array and delegates, so the array exists
     * before the base class constructor runs.
     */
    public ActivityProductDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 126 must stay one more than the largest slot in sViewsWithIds, or the last
        // view has no slot to land in.
        this(bindingComponent, root, ActivityProductDetailBindingImpl.mapBindings(bindingComponent, root, 126, null, sViewsWithIds));
    }

    /**
     * The slot array arrives as a parameter because Java allows nothing to run before the
     * this(...) call, so the public constructor must build it inline in that call.
     */
    private ActivityProductDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2 and 3 must hold a LinearLayout, a LinearLayout and a RelativeLayout, in that
        // order, or these casts throw before the base class is built.
        super(bindingComponent, root, (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (RelativeLayout) bindings[3]
            );
        // Verify each mapped view has the expected type.
        Button addToCartButton = (Button) bindings[124];
        Button addToFavoriteButton = (Button) bindings[125];
        // AppBarLayout and CollapsingToolbarLayout come from the Material library, so slots 8 and
        // 9 must be those classes or subclasses of them.
        AppBarLayout appBarLayout = (AppBarLayout) bindings[8];
        Button btnFree = (Button) bindings[73];
        Button buttonColor = (Button) bindings[54];
        Button buttonQuantity = (Button) bindings[78];
        // Slot 122 is cast only to TextView, so any TextView subclass, a Button included, passes
        // the check.
        TextView changeFavoriteSize = (TextView) bindings[122];
        CollapsingToolbarLayout collapseToolbar = (CollapsingToolbarLayout) bindings[9];
        // Slot 4 is an included layout, so it stays an Object and is handed to
        // CartIconItemCountBinding.bind instead of being cast to a widget.
        Object flCartItemIcon = bindings[4];
        // When the include is absent the slot is null, and binding it is skipped without error.
        if (flCartItemIcon != null) {
            CartIconItemCountBinding.bind((View) flCartItemIcon);
        }
        ImageView imgCargo = (ImageView) bindings[70];
        FrameLayout inlineproduct = (FrameLayout) bindings[7];
        AppCompatImageView ivArrow = (AppCompatImageView) bindings[116];
        AppCompatImageView ivDeliveryAndRefund = (AppCompatImageView) bindings[110];
        AppCompatImageView ivInstallmentOption = (AppCompatImageView) bindings[107];
        ImageView ivMainLogo = (ImageView) bindings[18];
        ImageView ivProductColourImage = (ImageView) bindings[53];
        ImageView ivSearch = (ImageView) bindings[19];
        ImageView ivShare = (ImageView) bindings[23];
        AppCompatImageView ivShareProduct = (AppCompatImageView) bindings[118];
        AppCompatImageView ivStyleNote = (AppCompatImageView) bindings[101];
        AppCompatImageView ivTheOneCard = (AppCompatImageView) bindings[113];
        ImageView ivToolbarBack = (ImageView) bindings[20];
        AppCompatImageView ivWhichStore = (AppCompatImageView) bindings[104];
        LinearLayout layoutAttribute = (LinearLayout) bindings[59];
        LinearLayout layoutCargo = (LinearLayout) bindings[69];
        // The included wide eyes layout is a plain view binding: fail if a required child is missing.
        Object layoutWideEyes = bindings[6];
        // The labeled block lets a successful check break past the throw. Falling out of the
        // nested ifs at any level reaches the throw instead.
        wideEyesCheck:
        {
            // A null slot means this layout has no wide eyes include, and the whole check is
            // skipped.
            if (layoutWideEyes != null) {
                View wideEyesRoot = (View) layoutWideEyes;
                // id is set to each child's ID before that child is looked up, so when a lookup
                // fails id still holds the first missing child. For example, if both black
                // dividers are found but greyCombineDivider is not, id ends as greyCombineDivider
                // and the message names it.
                int id = R.id.blackCombineDivider;
                // findChildViewById searches the views below the include's root, so a required
                // child may sit at any depth under it.
                if (ViewBindings.findChildViewById(wideEyesRoot, R.id.blackCombineDivider) != null) {
                    id = R.id.blackSimilarDivider;
                    if (ViewBindings.findChildViewById(wideEyesRoot, R.id.blackSimilarDivider) != null) {
                        id = R.id.greyCombineDivider;
                        if (ViewBindings.findChildViewById(wideEyesRoot, R.id.greyCombineDivider) != null) {
                            id = R.id.greySimilarDivider;
                            if (ViewBindings.findChildViewById(wideEyesRoot, R.id.greySimilarDivider) != null) {
                                id = R.id.llWideEyesCombine;
                                // Where a lookup result is cast, the child that is found must also
                                // have that type; a wrong widget type throws ClassCastException
                                // rather than the missing-view error.
                                if ((LinearLayout) ViewBindings.findChildViewById(wideEyesRoot, R.id.llWideEyesCombine) != null) {
                                    id = R.id.llWideEyesSimilar;
                                    if ((LinearLayout) ViewBindings.findChildViewById(wideEyesRoot, R.id.llWideEyesSimilar) != null) {
                                        id = R.id.progressBar;
                                        // progressBar must be a ProgressBar or a subclass of it,
                                        // such as any ProgressBar-based widget the include uses.
                                        if ((ProgressBar) ViewBindings.findChildViewById(wideEyesRoot, R.id.progressBar) != null) {
                                            id = R.id.rvWideEyesCombine;
                                            if ((RecyclerView) ViewBindings.findChildViewById(wideEyesRoot, R.id.rvWideEyesCombine) != null) {
                                                id = R.id.rvWideEyesSimilar;
                                                if ((RecyclerView) ViewBindings.findChildViewById(wideEyesRoot, R.id.rvWideEyesSimilar) != null) {
                                                    id = R.id.tvWideEyesCombine;
                                                    if ((TextView) ViewBindings.findChildViewById(wideEyesRoot, R.id.tvWideEyesCombine) != null) {
                                                        id = R.id.tvWideEyesSimilar;
                                                        if ((TextView) ViewBindings.findChildViewById(wideEyesRoot, R.id.tvWideEyesSimilar) != null) {
                                                            // Reached only when all eleven children exist; the
                                                            // cast then also requires the include's root itself
                                                            // to be a LinearLayout.
                                                            LinearLayout wideEyesLayout = (LinearLayout) wideEyesRoot;
                                                            break wideEyesCheck;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the int ID into its full package:type/entry name, so the
                // message shows which child is missing rather than a raw number.
                String resourceName = wideEyesRoot.getResources().getResourceName(id);
                // Throwing here makes the constructor fail, so a layout without a required child
                // is caught as soon as this binding is built.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        LinearLayout llAllCampaigns = (LinearLayout) bindings[45];
        LinearLayout llCampaign = (LinearLayout) bindings[43];
        LinearLayout llCategoryLink = (LinearLayout) bindings[95];
        LinearLayout llColorDropdownContainer = (LinearLayout) bindings[50];
        // Slot 51 is cast to RelativeLayout, so the layout must declare that view as a
        // RelativeLayout or a subclass of it.
        RelativeLayout llColorSelection = (RelativeLayout) bindings[51];
        LinearLayout llDeliveryDateContainer = (LinearLayout) bindings[97];
        LinearLayout llPriceContainer = (LinearLayout) bindings[28];
        LinearLayout llPriceNotes = (LinearLayout) bindings[33];
        LinearLayout llPricePromotions = (LinearLayout) bindings[36];
        LinearLayout llProductDetailDiscountRate = (LinearLayout) bindings[29];
        LinearLayout llPromotionContainer = (LinearLayout) bindings[40];
        RelativeLayout llQuantitySelection = (RelativeLayout) bindings[76];
        // PageIndicatorView comes from the com.rd library; the cast only requires slot 11 to be
        // that class or a subclass of it.
        PageIndicatorView pageIndicatorView = (PageIndicatorView) bindings[11];
        // The included product condition layout is a plain view binding: fail if a required child is missing.
        Object productConditionLayout = bindings[5];
        // Same pattern as the wide eyes check: id tracks the child being looked up so the throw
        // names the first missing one, and a null slot skips the block.
        productConditionCheck:
        {
            if (productConditionLayout != null) {
                View conditionRoot = (View) productConditionLayout;
                // circle1 is checked first, so a product condition include with no children at all
                // reports circle1.
                int id = R.id.circle1;
                if ((TextView) ViewBindings.findChildViewById(conditionRoot, R.id.circle1) != null) {
                    id = R.id.circle2;
                    if ((TextView) ViewBindings.findChildViewById(conditionRoot, R.id.circle2) != null) {
                        id = R.id.circle3;
                        if ((TextView) ViewBindings.findChildViewById(conditionRoot, R.id.circle3) != null) {
                            id = R.id.circle4;
                            if ((TextView) ViewBindings.findChildViewById(conditionRoot, R.id.circle4) != null) {
                                // The root cast sits after the four circle lookups. A missing
                                // circle is therefore reported before the root is required to be a
                                // LinearLayoutCompat.
                                LinearLayoutCompat conditionLayout = (LinearLayoutCompat) conditionRoot;
                                id = R.id.line;
                                // line is looked up with no cast, so any View with that ID passes.
                                if (ViewBindings.findChildViewById(conditionRoot, R.id.line) != null) {
                                    id = R.id.llCircleContainer;
                                    if ((ConstraintLayout) ViewBindings.findChildViewById(conditionRoot, R.id.llCircleContainer) != null) {
                                        id = R.id.tvPreOwnedStatusFirst;
                                        if ((AppCompatTextView) ViewBindings.findChildViewById(conditionRoot, R.id.tvPreOwnedStatusFirst) != null) {
                                            id = R.id.tvPreOwnedStatusFourth;
                                            if ((AppCompatTextView) ViewBindings.findChildViewById(conditionRoot, R.id.tvPreOwnedStatusFourth) != null) {
                                                id = R.id.tvPreOwnedStatusSecond;
                                                if ((AppCompatTextView) ViewBindings.findChildViewById(conditionRoot, R.id.tvPreOwnedStatusSecond) != null) {
                                                    id = R.id.tvPreOwnedStatusThird;
                                                    if ((AppCompatTextView) ViewBindings.findChildViewById(conditionRoot, R.id.tvPreOwnedStatusThird) != null) {
                                                        // All ten required children were found, and leaving
                                                        // the block skips the throw.
                                                        break productConditionCheck;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup failed, with id holding that child's ID.
                String resourceName = conditionRoot.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        LinearLayout productDetailContainer = (LinearLayout) bindings[25];
        TextView productDetailDiscountRate = (TextView) bindings[30];
        RelativeLayout rLayoutCargoBadge = (RelativeLayout) bindings[14];
        RelativeLayout rlAddToCart = (RelativeLayout) bindings[123];
        RelativeLayout rlColor = (RelativeLayout) bindings[47];
        RelativeLayout rlDeliveryAndRefund = (RelativeLayout) bindings[109];
        RelativeLayout rlInstallmentOption = (RelativeLayout) bindings[106];
        RelativeLayout rlOneCard = (RelativeLayout) bindings[79];
        RelativeLayout rlProductProperties = (RelativeLayout) bindings[87];
        RelativeLayout rlProductStock = (RelativeLayout) bindings[103];
        RelativeLayout rlPromotions = (RelativeLayout) bindings[37];
        RelativeLayout rlQuantity = (RelativeLayout) bindings[74];
        RelativeLayout rlShareProduct = (RelativeLayout) bindings[117];
        RelativeLayout rlSize = (RelativeLayout) bindings[62];
        // Slot 66 is cast to LinearLayout, unlike the RelativeLayout slots around it, so the
        // layout must declare it as a LinearLayout.
        LinearLayout rlSizeSelection = (LinearLayout) bindings[66];
        RelativeLayout rlStyleNote = (RelativeLayout) bindings[100];
        RelativeLayout rlTheOneCard = (RelativeLayout) bindings[112];
        RelativeLayout rlToolBarBackground = (RelativeLayout) bindings[17];
        RecyclerView rvOneCardPoint = (RecyclerView) bindings[84];
        RecyclerView rvSecondVariantSelection = (RecyclerView) bindings[61];
        RecyclerView rvDornetraEditorsWidgets = (RecyclerView) bindings[120];
        RecyclerView rvDornetraWidgets = (RecyclerView) bindings[121];
        RecyclerView rvSelectSize = (RecyclerView) bindings[67];
        RecyclerView rvVariantSelection = (RecyclerView) bindings[55];
        // NestedScrollView is the androidx.core class, so a platform ScrollView with this ID would
        // fail the cast.
        NestedScrollView scrollView = (NestedScrollView) bindings[24];
        LinearLayout secondVariantLayout = (LinearLayout) bindings[56];
        Button selectorButton = (Button) bindings[60];
        TextView sensAi = (TextView) bindings[12];
        // Both spinners are cast to android.widget.Spinner, so AppCompatSpinner, which extends it,
        // also passes.
        Spinner spProductColor = (Spinner) bindings[52];
        Spinner spQuantity = (Spinner) bindings[77];
        TextView textTitleActivity = (TextView) bindings[21];
        // Toolbar here is the AppCompat widget, so a platform android.widget.Toolbar in the layout
        // would fail this cast.
        Toolbar toolbarbase = (Toolbar) bindings[16];
        TextView tvBottomBadge = (TextView) bindings[42];
        TextView tvBrandName = (TextView) bindings[26];
        TextView tvCampaignDescription = (TextView) bindings[44];
        TextView tvCampaignGold = (TextView) bindings[41];
        TextView tvCampaignsCount = (TextView) bindings[46];
        TextView tvCategoryDisplayName = (TextView) bindings[96];
        AppCompatTextView tvColourTitle = (AppCompatTextView) bindings[48];
        AppCompatTextView tvDeliveryAndRefundTitle = (AppCompatTextView) bindings[111];
        TextView tvDeliveryDate = (TextView) bindings[99];
        TextView tvDeliveryDateTitle = (TextView) bindings[98];
        TextView tvDisplayName = (TextView) bindings[27];
        AppCompatTextView tvInstallmentOptionTitle = (AppCompatTextView) bindings[108];
        // Slots 81, 89 and 93 are cast to AppCompatButton; the cast follows the layout's widget
        // type, not the field name.
        AppCompatButton tvOneCardInfoContinue = (AppCompatButton) bindings[81];
        AppCompatTextView tvOneCardInfoTitle = (AppCompatTextView) bindings[80];
        AppCompatTextView tvOneCardPointSaving = (AppCompatTextView) bindings[86];
        AppCompatTextView tvOneCardVIPInformation = (AppCompatTextView) bindings[83];
        AppCompatTextView tvPointInfo = (AppCompatTextView) bindings[85];
        TextView tvPrice1 = (TextView) bindings[31];
        TextView tvPrice2 = (TextView) bindings[32];
        TextView tvPrice3 = (TextView) bindings[35];
        TextView tvPriceNote = (TextView) bindings[34];
        TextView tvPriceNotePromotions = (TextView) bindings[38];
        TextView tvPricePromotions = (TextView) bindings[39];
        AppCompatButton tvProductConditionContinue = (AppCompatButton) bindings[93];
        AppCompatTextView tvProductConditionTitle = (AppCompatTextView) bindings[92];
        AppCompatTextView tvProductProperiesDetails = (AppCompatTextView) bindings[91];
        AppCompatButton tvProductPropertiesContinue = (AppCompatButton) bindings[89];
        AppCompatTextView tvProductPropertiesTitle = (AppCompatTextView) bindings[88];
        AppCompatTextView tvProductStockTitle = (AppCompatTextView) bindings[105];
        AppCompatTextView tvQuantityTitle = (AppCompatTextView) bindings[75];
        AppCompatTextView tvSecondSelection = (AppCompatTextView) bindings[58];
        AppCompatTextView tvSecondTitle = (AppCompatTextView) bindings[57];
        AppCompatTextView tvSelectionColour = (AppCompatTextView) bindings[49];
        AppCompatTextView tvSelectionSize = (AppCompatTextView) bindings[64];
        AppCompatTextView tvShareProduct = (AppCompatTextView) bindings[119];
        AppCompatTextView tvSizeInformation = (AppCompatTextView) bindings[68];
        AppCompatTextView tvSizeTitle = (AppCompatTextView) bindings[63];
        AppCompatTextView tvStyleNote = (AppCompatTextView) bindings[102];
        AppCompatTextView tvTheOneCardPointInfo = (AppCompatTextView) bindings[115];
        AppCompatTextView tvTheOneCardTitle = (AppCompatTextView) bindings[114];
        TextView tvToolBarDisplayName = (TextView) bindings[22];
        TextView tvTryOn = (TextView) bindings[13];
        TextView tvTwentyFourHourCargo = (TextView) bindings[15];
        AppCompatTextView tvWhichSize = (AppCompatTextView) bindings[65];
        TextView twCargo = (TextView) bindings[71];
        TextView twCargoSize = (TextView) bindings[72];
        // Casting to plain View accepts any widget, so these three slots only need to exist, and
        // even a null slot passes.
        View viewOneCard = (View) bindings[82];
        View viewProductCondition = (View) bindings[94];
        View viewProductProperties = (View) bindings[90];
        ViewPager2 vpImages = (ViewPager2) bindings[10];
        ((LinearLayout) bindings[1]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((RelativeLayout) bindings[3]).setTag(null);
        // Tags the root with this binding so the library can find the binding from the root view
        // later. This runs after the tags on slots 0 to 3 are cleared.
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind, so hasPendingBindings is true
        // until executeBindings runs.
        invalidateAll();
    }

    /**
     * Sets the dirty bit under the lock, then calls requestRebind outside it, so scheduling never
     * runs while this binding's monitor is held.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class writes. Assigning it replaces any earlier value
                // rather than adding a bit to it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the writers use, so a call racing with executeBindings
     * sees either the set flag or zero.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false: with no observed fields, no field change ever marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flags, since nothing here writes to a view. After it runs,
     * hasPendingBindings returns false until the next invalidateAll.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll runs after this initializer
     * and replaces the value with 0x1. Any nonzero value counts as pending.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so there is nothing to set.
        return true;
    }
}
