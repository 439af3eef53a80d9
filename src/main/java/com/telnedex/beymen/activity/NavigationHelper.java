/*
 * Static helpers that build explicit intents for the app's screens, put in the extras each target
 * gets, and start them. Most route through startActivityWithAnimation, which starts the intent
 * and, when given an Activity, overrides the transition: slide up for the size screen, slide in
 * from the right for the rest. HomeActivity serves many routes: isFromDeepLink plus a keyword
 * extra names the destination, and FLAG_ACTIVITY_CLEAR_TOP usually reuses the existing home
 * instance. Store screens first check the distribution type and initialise the HMS maps on Huawei
 * builds, and a few helpers close the current activity instead of opening one.
 */
package com.telnedex.beymen.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;
import android.widget.Toast;

import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.maps.MapsInitializer;
import com.telnedex.beymen.R;
import com.telnedex.beymen.huaweiUtil.CheckServicesAvailable;
import com.telnedex.beymen.huaweiUtil.DistributeType;
import com.telnedex.beymen.model.AddToBasketAndFavoriteSelectSizeModel;
import com.telnedex.beymen.model.AddressModel;
import com.telnedex.beymen.model.RegisterRequestMain;
import com.telnedex.beymen.model.StoreModel;
import com.telnedex.beymen.model.responses.UserCheckCustomerVerificationResponse;
import com.telnedex.beymen.model.responses.productDetail.productV2.OneCardPointInfoCheckout;
import com.telnedex.beymen.ui.productDetails.oneCard.OneCardInfoActivity;
import com.telnedex.beymen.utils.AgreementType;
import com.telnedex.beymen.v2.data.model.response.availableReturnHomeLocation.AvailableReturnHomeLocationResponseModel;
import com.telnedex.beymen.v2.presentation.address.AddressActivityV2;
import com.telnedex.beymen.v2.presentation.basket.BasketActivity;
import com.telnedex.beymen.v2.presentation.basketimfcards.rebatecard.BasketRebateCardActivity;
import com.telnedex.beymen.v2.presentation.basketimfcards.treasuregiftcard.BasketTreasureGiftCardActivity;
import com.telnedex.beymen.v2.presentation.otp.OtpActivity;
import com.telnedex.beymen.v2.presentation.otp.util.OtpPageType;
import com.telnedex.beymen.v2.presentation.otp.util.OtpType;
import com.telnedex.beymen.v2.presentation.productdetail.NewProductDetailActivity;
import com.telnedex.beymen.v2.presentation.productReview.ProductReviewActivity;
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.AvailableReturnHomeLocationActivity;
import com.telnedex.beymen.v2.presentation.utils.webview.ComposeWebViewActivity;
import com.telnedex.beymen.verification.VerificationOtpActivity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Holds no fields; each method builds and fires its own intent, so calls don't depend on one
 * another.
 */
public final class NavigationHelper {
    /**
     * Routes to the favourites fragment through HomeActivity's deep-link path: isFromDeepLink true
     * with keyword FAVORITE_FRAGMENT, and FavoriteTag repeats the same tag.
     */
    public static void openFavoriteTab(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("isFromDeepLink", true);
        intent.putExtra("FavoriteTag", "FAVORITE_FRAGMENT");
        intent.putExtra("keyword", "FAVORITE_FRAGMENT");
        // If HomeActivity is already in the task, everything
        // above it is finished and the existing instance gets this intent, so no second home
        // screen is stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityWithAnimation(context, intent);
    }

    /**
     * Only the URL and the checkout point info are handed over; no flags are added, so the screen
     * stacks on top of the caller.
     */
    public static void openOneCardInfo(Context context, String infoUrl, OneCardPointInfoCheckout onecardInfo) {
        Intent intent = new Intent(context, OneCardInfoActivity.class);
        intent.putExtra("url", infoUrl);
        intent.putExtra("oneCardPointInfo", onecardInfo);
        startActivityWithAnimation(context, intent);
    }

    /**
     * Unlike most helpers this calls startActivity directly, so no slide override is applied; both
     * enums go in through the Serializable overload of putExtra.
     */
    public static void openOtp(Context context, OtpPageType otpPageType, OtpType otpType, String title) {
        Intent intent = new Intent(context, OtpActivity.class);
        intent.putExtra("OtpType", otpType);
        intent.putExtra("OtpPageType", otpPageType);
        intent.putExtra("Title", title);
        context.startActivity(intent);
    }

    /**
     * Same extra set as openWebViewWithData but with isPreOwned true, JavaScript off and no inline
     * data, only the given URL.
     */
    public static void openPreOwnedWebView(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewWithDataActivity.class);
        intent.putExtra("TOOLBAR_TITLE", title);
        intent.putExtra("isPreOwned", true);
        // The casts pick the String or Serializable overload, since a bare null would match
        // several putExtra overloads; the keys are then present with null values.
        intent.putExtra("DATA_TO_LOAD", (String) null);
        intent.putExtra("ENABLE_JS", false);
        intent.putExtra("URL", url);
        intent.putExtra("AGREEMENT_TYPE", (Serializable) null);
        intent.putExtra("PAYMENT_TYPE", (String) null);
        intent.putExtra("CARD_NO", (String) null);
        intent.putExtra("SHIPPING_ADDRESS_ID", (String) null);
        intent.putExtra("BILLING_ADDRESS_ID", (String) null);
        intent.putExtra("PICK_UP_LOCATION_ID", (String) null);
        startActivityWithAnimation(context, intent);
    }

    /**
     * Bare product detail: only ProductID, none of the list context that openProductDetailFromList
     * adds.
     */
    public static void openProductDetail(Context context, String productId) {
        Intent intent = new Intent(context, NewProductDetailActivity.class);
        intent.putExtra("ProductID", productId);
        startActivityWithAnimation(context, intent);
    }

    /**
     * Carries the list context the detail screen gets when opened from a product list. index is
     * boxed, so putExtra takes its Serializable overload and a null index is stored as null
     * instead of failing on unboxing.
     */
    public static void openProductDetailFromList(Context context, String previousScreenName, String productId, String shareLink, String listId, String listName, Integer index, String categoryName, String productAdId, String productListItem) {
        Intent intent = new Intent(context, NewProductDetailActivity.class);
        intent.putExtra("ProductID", productId);
        intent.putExtra("PreviousScreenName", previousScreenName);
        intent.putExtra("ListID", listId);
        intent.putExtra("ListName", listName);
        intent.putExtra("ShareLink", shareLink);
        intent.putExtra("Position", index);
        intent.putExtra("CategoryName", categoryName);
        intent.putExtra("ProductAdId", productAdId);
        intent.putExtra("ProductListItem", productListItem);
        startActivityWithAnimation(context, intent);
    }

    public static void openStoreDetail(Context context, StoreModel storeModel) {
        // The distribution type is read from the application context; on Huawei builds the HMS
        // maps are initialised before the Huawei map screen starts, and any other build gets
        // StoreDetailActivity. Both carry the same storeModel extra.
        if (CheckServicesAvailable.getDistributeType(context.getApplicationContext()) == DistributeType.HUAWEI_SERVICES) {
            MapsInitializer.initialize(context);
            Intent intent = new Intent(context, StoreDetailHuaweiActivity.class);
            intent.putExtra("storeModel", storeModel);
            startActivityWithAnimation(context, intent);
            return;
        }
        Intent intent = new Intent(context, StoreDetailActivity.class);
        intent.putExtra("storeModel", storeModel);
        startActivityWithAnimation(context, intent);
    }

    /**
     * On Huawei distribution, an HMS availability result of 2 only shows a toast asking for an HMS
     * Core update and opens nothing. Any other result initialises the HMS maps and opens the store
     * locations screen (there is no Huawei-map copy of it).
     */
    public static void openStoreLocations(Context context) {
        if (CheckServicesAvailable.getDistributeType(context.getApplicationContext()) == DistributeType.HUAWEI_SERVICES) {
            if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == 2) {
                Toast.makeText(context, R.string.hms_core_update, Toast.LENGTH_SHORT).show();
                return;
            } else {
                MapsInitializer.initialize(context);
                startActivityWithAnimation(context, new Intent(context, StoreLocationsActivity.class));
                return;
            }
        }
        startActivityWithAnimation(context, new Intent(context, StoreLocationsActivity.class));
    }

    /**
     * context must be an Activity, since it is cast for startActivityForResult. 31 is both the
     * ReturnCode extra and the request code, so the caller's onActivityResult sees requestCode 31
     * when the OTP screen finishes.
     */
    public static void openVerificationOtp(Context context, UserCheckCustomerVerificationResponse userCheckCustomerVerificationResponse, RegisterRequestMain registerRequestMain, boolean createEMembership, boolean sendOtpFirstRequest, boolean isFromCustomerValidate) {
        Intent intent = new Intent(context, VerificationOtpActivity.class);
        intent.putExtra("ReturnCode", 31);
        intent.putExtra("UserVerification", userCheckCustomerVerificationResponse);
        intent.putExtra("NewUserRequestData", registerRequestMain);
        intent.putExtra("CreateMembership", createEMembership);
        intent.putExtra("NewUserSendPhoneOTP", sendOtpFirstRequest);
        intent.putExtra("isFromCustomerValidate", isFromCustomerValidate);
        startActivityForResultWithAnimation((Activity) context, intent, 31);
    }

    /**
     * JavaScript on; the URL is logged at info level under the tag link after the screen is
     * started.
     */
    public static void openWebViewWithJs(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("TOOLBAR_TITLE", title);
        intent.putExtra("URL_TO_LOAD", url);
        intent.putExtra("ENABLE_JS", true);
        startActivityWithAnimation(context, intent);
        Log.i("link", url);
    }

    /**
     * No ENABLE_JS extra is put, so WebViewWithCssActivity gets whatever default it uses for a
     * missing key; openWebViewWithCustomCss sets it explicitly.
     */
    public static void openWebViewWithCss(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewWithCssActivity.class);
        intent.putExtra("TOOLBAR_TITLE", title);
        intent.putExtra("URL_TO_LOAD", url);
        startActivityWithAnimation(context, intent);
        Log.i("link", url);
    }

    /**
     * Same screen as openWebViewWithCss plus a CUSTOM_CSS string and an explicit JavaScript
     * switch.
     */
    public static void openWebViewWithCustomCss(Context context, String title, String url, String customCss, boolean isJsEnabled) {
        Intent intent = new Intent(context, WebViewWithCssActivity.class);
        intent.putExtra("TOOLBAR_TITLE", title);
        intent.putExtra("URL_TO_LOAD", url);
        intent.putExtra("CUSTOM_CSS", customCss);
        intent.putExtra("ENABLE_JS", isJsEnabled);
        startActivityWithAnimation(context, intent);
        Log.i("link", url);
    }

    /**
     * data is inline content and url goes under URL; the agreement and checkout keys are present
     * but null, as in openPreOwnedWebView.
     */
    public static void openWebViewWithData(Context context, String title, String data, String url, boolean isJsEnabled) {
        Intent intent = new Intent(context, WebViewWithDataActivity.class);
        intent.putExtra("TOOLBAR_TITLE", title);
        intent.putExtra("DATA_TO_LOAD", data);
        intent.putExtra("ENABLE_JS", isJsEnabled);
        intent.putExtra("URL", url);
        intent.putExtra("AGREEMENT_TYPE", (Serializable) null);
        intent.putExtra("PAYMENT_TYPE", (String) null);
        intent.putExtra("CARD_NO", (String) null);
        intent.putExtra("SHIPPING_ADDRESS_ID", (String) null);
        intent.putExtra("BILLING_ADDRESS_ID", (String) null);
        intent.putExtra("PICK_UP_LOCATION_ID", (String) null);
        startActivityWithAnimation(context, intent);
    }

    /**
     * Agreement by type with no URL or inline data; orderId is boxed, so it travels through the
     * Serializable overload and may be null. Unlike openAgreementPage, no payment, card or address
     * keys are put.
     */
    public static void openAgreement(Context context, String title, AgreementType agreementType, Integer orderId) {
        Intent intent = new Intent(context, WebViewWithDataActivity.class);
        intent.putExtra("TOOLBAR_TITLE", title);
        intent.putExtra("DATA_TO_LOAD", (String) null);
        intent.putExtra("ENABLE_JS", false);
        intent.putExtra("URL", (String) null);
        intent.putExtra("AGREEMENT_TYPE", agreementType);
        intent.putExtra("ORDER_ID", orderId);
        startActivityWithAnimation(context, intent);
    }

    /**
     * Checkout agreement (pre-info, sales agreement, privacy notice) for the chosen payment method,
     * card and addresses; WebViewWithDataActivity builds the AgreementModel from these extras.
     */
    public static void openAgreementPage(Context context, String title, String data, boolean isJsEnabled, String url, AgreementType agreementType, String paymentType, String cardNo, String shippingAddressId, String billingAddressId, String pickUpLocationId) {
        Intent intent = new Intent(context, WebViewWithDataActivity.class);
        intent.putExtra("TOOLBAR_TITLE", title);
        intent.putExtra("DATA_TO_LOAD", data);
        intent.putExtra("ENABLE_JS", isJsEnabled);
        intent.putExtra("URL", url);
        intent.putExtra("AGREEMENT_TYPE", agreementType);
        intent.putExtra("PAYMENT_TYPE", paymentType);
        intent.putExtra("CARD_NO", cardNo);
        intent.putExtra("SHIPPING_ADDRESS_ID", shippingAddressId);
        intent.putExtra("BILLING_ADDRESS_ID", billingAddressId);
        intent.putExtra("PICK_UP_LOCATION_ID", pickUpLocationId);
        startActivityWithAnimation(context, intent);
    }

    /**
     * Opens the size screen for a product to go to the basket; the extras are the ones
     * SelectSizeActivity reads, with no product detail or stock model.
     */
    public static void openSelectSize(Context context, AddToBasketAndFavoriteSelectSizeModel model, String shareLink, String categoryId, String title, String listCategory, String productListItem) {
        Intent intent = new Intent(context, SelectSizeActivity.class);
        intent.putExtra("selectedColor", "");
        intent.putExtra("productDetailResponseModel", (Parcelable) null);
        intent.putExtra("productStockResponseModel", (Parcelable) null);
        intent.putExtra("addToBasketSelectSizeModel", model);
        // isSizeSelectActivity also makes startActivityWithAnimation use the slide-up transition;
        // with it set, the context passed in must be an Activity because it is cast there
        // unchecked.
        intent.putExtra("isSizeSelectActivity", true);
        intent.putExtra("shareLink", shareLink);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("title", title);
        intent.putExtra("listCategory", listCategory);
        intent.putExtra("productListItem", productListItem);
        startActivityWithAnimation(context, intent);
    }

    /**
     * Starts the intent, then overrides the pending transition, which has to follow startActivity
     * to apply to that launch. Example: an intent with isSizeSelectActivity true slides up, any
     * other intent started from an Activity slides in from the right, and from a non-Activity
     * context the system default stays.
     */
    public static void startActivityWithAnimation(Context context, Intent intent) {
        context.startActivity(intent);
        if (intent.getBooleanExtra("isSizeSelectActivity", false)) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in_up, R.anim.no_change);
        } else if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.no_change);
        }
    }

    /**
     * makeCustomAnimation puts the right-slide transition into the options bundle, the
     * result-launch counterpart to startActivityWithAnimation's override; the lint suppression
     * covers the API-level check for this options overload.
     */
    @SuppressLint({"NewApi"})
    public static void startActivityForResultWithAnimation(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode, ActivityOptions.makeCustomAnimation(activity, R.anim.slide_in_right, R.anim.no_change).toBundle());
    }

    /**
     * Opens the address screen for a new address (isEdit false, null addressModel) with isReturned
     * always true, passing the four delivery-flow flags through. The Boolean wrappers take the
     * Serializable overload, so a null flag is stored as null.
     */
    public static void openAddressFromDelivery(Context context, Boolean isFromDelivery, Boolean isFromDeliveryBottomSheet, Boolean isFromBillingDelivery, Boolean isFromDeliveryBillingBottomSheet) {
        Boolean isEdit = false;
        Boolean isReturned = true;
        Intent intent = new Intent(context, AddressActivityV2.class);
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("isReturned", isReturned);
        intent.putExtra("addressModel", (Parcelable) null);
        intent.putExtra("isFromDelivery", isFromDelivery);
        intent.putExtra("isFromDeliveryBottomSheet", isFromDeliveryBottomSheet);
        intent.putExtra("isFromBillingDelivery", isFromBillingDelivery);
        intent.putExtra("isFromDeliveryBillingBottomSheet", isFromDeliveryBillingBottomSheet);
        startActivityWithAnimation(context, intent);
    }

    /**
     * availableCityArrayList is a raw ArrayList, so it goes through the Serializable overload and
     * each element must be serializable when the intent is marshalled; the address type rides
     * under availableCityAddressType.
     */
    public static void openAddressWithCities(Context context, Boolean isEdit, Boolean isReturned, AddressModel addressModel, Boolean isFavorite, ArrayList availableCityArrayList, String addressTypeTemporary, Boolean isFromDelivery, Boolean isFromDeliveryBottomSheet, Boolean isFromBillingDelivery) {
        Intent intent = new Intent(context, AddressActivityV2.class);
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("availableCityArrayList", availableCityArrayList);
        intent.putExtra("availableCityAddressType", addressTypeTemporary);
        intent.putExtra("availableCityAddressType", addressTypeTemporary);
        intent.putExtra("isReturned", isReturned);
        intent.putExtra("isFavorite", isFavorite);
        intent.putExtra("addressModel", addressModel);
        intent.putExtra("isFromDelivery", isFromDelivery);
        intent.putExtra("isFromDeliveryBottomSheet", isFromDeliveryBottomSheet);
        intent.putExtra("isFromBillingDelivery", isFromBillingDelivery);
        startActivityWithAnimation(context, intent);
    }

    /**
     * A new shipping or billing address: isReturned reuses the isEdit local, so both are false,
     * and no model is passed.
     */
    public static void openShippingBillingAddress(Context context, Boolean isShipping, Boolean isBilling) {
        Boolean isEdit = false;
        Intent intent = new Intent(context, AddressActivityV2.class);
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("isReturned", isEdit);
        intent.putExtra("isShipping", isShipping);
        intent.putExtra("isBilling", isBilling);
        intent.putExtra("addressModel", (Parcelable) null);
        startActivityWithAnimation(context, intent);
    }

    /**
     * Edit or view an existing address with the caller choosing both flags; no delivery or
     * favourite flags are put.
     */
    public static void openAddressEdit(Context context, Boolean isEdit, Boolean isReturned, AddressModel model) {
        Intent intent = new Intent(context, AddressActivityV2.class);
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("isReturned", isReturned);
        intent.putExtra("addressModel", model);
        startActivityWithAnimation(context, intent);
    }

    /**
     * isEdit is fixed to true here; isFavorite and isReturned come from the caller along with the
     * model to edit.
     */
    public static void openFavoriteAddress(Context context, Boolean isFavorite, Boolean isReturned, AddressModel model) {
        Boolean isEdit = true;
        Intent intent = new Intent(context, AddressActivityV2.class);
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("isReturned", isReturned);
        intent.putExtra("isFavorite", isFavorite);
        intent.putExtra("addressModel", model);
        startActivityWithAnimation(context, intent);
    }

    /**
     * Hands the return-from-home screen its city, district and neighbourhood availability texts,
     * the two error texts, the location response model, the start-graph name, the address with its
     * edit flag, and the source view name.
     */
    public static void openAvailableReturnHomeLocation(Context context, String returnFromHomeCityAvailabilityText, String returnFromHomeDistrictAvailabilityText, String returnFromHomeNeighborhoodAvailabilityText, AvailableReturnHomeLocationResponseModel model, String availableReturnHomeLocationNavigationStartGraph, String returnFromHomeInvalidAddressText, String returnFromHomeUnavailableLocationText, AddressModel addressModel, Boolean isEdit, String sourceView) {
        Intent intent = new Intent(context, AvailableReturnHomeLocationActivity.class);
        intent.putExtra("returnFromHomeCityAvailabilityText", returnFromHomeCityAvailabilityText);
        intent.putExtra("returnFromHomeDistrictAvailabilityText", returnFromHomeDistrictAvailabilityText);
        intent.putExtra("returnFromHomeNeighborhoodAvailabilityText", returnFromHomeNeighborhoodAvailabilityText);
        intent.putExtra("availableReturnHomeLocationResponseModel", model);
        intent.putExtra("availableReturnHomeLocationNavigationStartGraph", availableReturnHomeLocationNavigationStartGraph);
        intent.putExtra("availableReturnHomeLocationNavigationStartGraph", availableReturnHomeLocationNavigationStartGraph);
        intent.putExtra("availableReturnHomeLocationNavigationStartGraph", availableReturnHomeLocationNavigationStartGraph);
        intent.putExtra("returnFromHomeInvalidAddressText", returnFromHomeInvalidAddressText);
        intent.putExtra("returnFromHomeUnavailableLocationText", returnFromHomeUnavailableLocationText);
        intent.putExtra("addressModel", addressModel);
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("sourceView", sourceView);
        startActivityWithAnimation(context, intent);
    }

    /**
     * CLEAR_TOP brings an existing basket in the task forward and finishes everything above it;
     * isFromProductDetail is set on every call.
     */
    public static void openBasket(Context context) {
        Intent intent = new Intent(context, BasketActivity.class);
        intent.putExtra("isFromProductDetail", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityWithAnimation(context, intent);
    }

    /**
     * Extra keys differ from parameter names: the total without single delivery goes as
     * usageAmount and paymentStepText as paymentStageText. cardBalance and the total are boxed, so
     * they travel as Serializable and may be null.
     */
    public static void openRebateCard(Context context, Boolean isEdit, String cardNumber, Float cardBalance, String infoText, Double paymentTotalWithoutSignleDelivery, String paymentStepText) {
        Intent intent = new Intent(context, BasketRebateCardActivity.class);
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("cardNumber", cardNumber);
        intent.putExtra("cardBalance", cardBalance);
        intent.putExtra("infoText", infoText);
        intent.putExtra("usageAmount", paymentTotalWithoutSignleDelivery);
        intent.putExtra("paymentStageText", paymentStepText);
        startActivityWithAnimation(context, intent);
    }

    /**
     * Identical keys to openRebateCard, aimed at the treasure gift card screen, so both screens
     * get the same extras.
     */
    public static void openTreasureGiftCard(Context context, Boolean isEdit, String cardNumber, Float cardBalance, String infoText, Double paymentTotalWithoutSignleDelivery, String paymentStepText) {
        Intent intent = new Intent(context, BasketTreasureGiftCardActivity.class);
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("cardNumber", cardNumber);
        intent.putExtra("cardBalance", cardBalance);
        intent.putExtra("infoText", infoText);
        intent.putExtra("usageAmount", paymentTotalWithoutSignleDelivery);
        intent.putExtra("paymentStageText", paymentStepText);
        startActivityWithAnimation(context, intent);
    }

    /**
     * This screen gets capitalised Url and Title keys, unlike the TOOLBAR_TITLE and URL_TO_LOAD
     * keys of the other web views.
     */
    public static void openComposeWebView(Context context, String url, String title) {
        Intent intent = new Intent(context, ComposeWebViewActivity.class);
        intent.putExtra("Url", url);
        intent.putExtra("Title", title);
        startActivityWithAnimation(context, intent);
    }

    /**
     * FLAG_ACTIVITY_NO_ANIMATION asks the system to skip its window transition; no other extras or
     * task flags are set.
     */
    public static void openBasketNoAnimation(Context context) {
        Intent intent = new Intent(context, BasketActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivityWithAnimation(context, intent);
    }

    public static void openLogin(Context context) {
        startActivityWithAnimation(context, new Intent(context, LogInActivity.class));
    }

    /**
     * returnCode goes under ReturnCode, the key openVerificationOtp also fills with 31.
     */
    public static void openLoginWithCode(Context context, int returnCode) {
        Intent intent = new Intent(context, LogInActivity.class);
        intent.putExtra("ReturnCode", returnCode);
        startActivityWithAnimation(context, intent);
    }

    /**
     * NEW_TASK with CLEAR_TASK finishes every activity in the task before HomeActivity starts, so
     * it becomes the only screen there; CLEAR_TASK has no effect without NEW_TASK.
     */
    public static void openHomeClearTask(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivityWithAnimation(context, intent);
    }

    public static void openHomeNewTask(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        // FLAG_ACTIVITY_NEW_TASK allows launch from a non-Activity context and
        // does not clear existing screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityWithAnimation(context, intent);
    }

    /**
     * Generic deep-link route: the keyword is passed as given and CLEAR_TOP reuses the existing
     * home instance.
     */
    public static void openHomeWithKeyword(Context context, String keyword) {
        Boolean isFromDeepLink = true;
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("isFromDeepLink", isFromDeepLink);
        intent.putExtra("keyword", keyword);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityWithAnimation(context, intent);
    }

    /**
     * keyword ProductList with the category id and listing link; openProductListSearch is the same
     * plus the IsSearch flag.
     */
    public static void openProductList(Context context, String title, String categoryId, String url) {
        Boolean isFromDeepLink = true;
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("isFromDeepLink", isFromDeepLink);
        intent.putExtra("keyword", "ProductList");
        intent.putExtra("title", title);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("link", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityWithAnimation(context, intent);
    }

    public static void openProductListSearch(Context context, String title, String categoryId, String url, Boolean isSearch) {
        Boolean isFromDeepLink = true;
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("isFromDeepLink", isFromDeepLink);
        intent.putExtra("keyword", "ProductList");
        intent.putExtra("title", title);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("link", url);
        intent.putExtra("IsSearch", isSearch);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityWithAnimation(context, intent);
    }

    /**
     * Unlike the keyword routes, no isFromDeepLink is set; HomeTag names the home fragment.
     */
    public static void openHomeTab(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("HomeTag", "HOME_FRAGMENT");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityWithAnimation(context, intent);
    }

    /**
     * A search opens with NEW_TASK instead of CLEAR_TOP: the term becomes the title, categoryId
     * and link are null, and the one isSearch value fills both isFromDeepLink and IsSearch.
     */
    public static void openSearchResults(Context context, String term) {
        Boolean isSearch = true;
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isFromDeepLink", isSearch);
        intent.putExtra("keyword", "ProductList");
        intent.putExtra("title", term);
        intent.putExtra("categoryId", (String) null);
        intent.putExtra("link", (String) null);
        intent.putExtra("IsSearch", isSearch);
        startActivityWithAnimation(context, intent);
    }

    /**
     * Order detail through HomeActivity: keyword CustomerOrderDetail with the order id under
     * orderID.
     */
    public static void openCustomerOrderDetail(Context context, String orderId) {
        Boolean isFromDeepLink = true;
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("isFromDeepLink", isFromDeepLink);
        intent.putExtra("keyword", "CustomerOrderDetail");
        intent.putExtra("orderID", orderId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityWithAnimation(context, intent);
    }

    /**
     * After sign-in HomeActivity gets the keyword to go on to plus isFromLogin; since an Activity
     * is passed, the slide-in override always applies.
     */
    public static void openHomeFromLogin(Activity activity, String keyword, boolean isFromLogin) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("isFromDeepLink", true);
        intent.putExtra("keyword", keyword);
        intent.putExtra("isFromLogin", isFromLogin);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityWithAnimation(activity, intent);
    }

    /**
     * Same as openHomeFromLogin plus messageId; the Integer is stored through the Serializable
     * overload and may be null.
     */
    public static void openHomeWithMessage(Activity activity, String keyword, boolean isFromLogin, Integer messageID) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("isFromDeepLink", true);
        intent.putExtra("keyword", keyword);
        intent.putExtra("messageId", messageID);
        intent.putExtra("isFromLogin", isFromLogin);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityWithAnimation(activity, intent);
    }

    /**
     * Builds the same intent as openHomeFromLogin, key for key.
     */
    public static void openHomeDeepLinkFromLogin(Activity activity, String keyword, boolean isFromLogin) {
        Intent homeIntent = new Intent(activity, HomeActivity.class);
        homeIntent.putExtra("isFromDeepLink", true);
        homeIntent.putExtra("keyword", keyword);
        homeIntent.putExtra("isFromLogin", isFromLogin);
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityWithAnimation(activity, homeIntent);
    }

    /** Leaves a screen by the back key: the keyboard is put away before the screen closes. */
    public static void navigateBack(Activity activity) {
        BaseActivity.hideKeyboard(activity);
        activity.finish();
    }

    /** The product's reviews; a null variant id leaves the extra out and the screen reads none. */
    public static void openReviews(Context context, String productId, Integer variantId) {
        Intent intent = new Intent(context, ProductReviewActivity.class);
        // productId must be a decimal integer string, as Integer.parseInt throws
        // NumberFormatException otherwise (null included); it is stored as an int under ProductId,
        // spelled differently from the ProductID key of the detail screens.
        intent.putExtra("ProductId", Integer.parseInt(productId));
        if (variantId != null) intent.putExtra("VariantId", variantId.intValue());
        startActivityWithAnimation(context, intent);
    }

    /** Shares the product's page link as plain text through the system chooser. */
    public static void shareProduct(Context context, String shareUrl, String productId) {
        // ProductID rides along on the send intent; the chooser is started with plain
        // startActivity, so no slide override is applied.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, shareUrl);
        intent.putExtra("ProductID", productId);
        context.startActivity(Intent.createChooser(intent, "Share via..."));
    }

    /**
     * A product's recommendation rows (4: other products, 5: style with): the product detail
     * screen shows them under the product.
     */
    public static void openRecommendations(Context context, String productId, int recommendationType) {
        // Uses the same ProductID key as openProductDetail, adding only RecommendationType.
        Intent intent = new Intent(context, NewProductDetailActivity.class);
        intent.putExtra("ProductID", productId);
        intent.putExtra("RecommendationType", recommendationType);
        startActivityWithAnimation(context, intent);
    }

    /** The login screen for a page that needs a signed-in customer; the code names where it goes on to. */
    public static void navigateToLogin(int returnCode, Context context) {
        // Parameter order is reversed from openLoginWithCode; this only forwards to it.
        openLoginWithCode(context, returnCode);
    }

    /** The basket as a new task, e.g. after signing in from the basket. */
    public static void openBasketNewTask(Context context) {
        Intent intent = new Intent(context, BasketActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityWithAnimation(context, intent);
    }

    /** The form for a new address; isReturned marks an address for a return. */
    public static void openNewAddress(Context context, Boolean isReturned) {
        Intent intent = new Intent(context, AddressFormActivity.class);
        // Null counts as false: the check avoids unboxing a null Boolean, and the extra is stored
        // as a primitive boolean.
        intent.putExtra("IS_RETURNED", isReturned != null && isReturned);
        startActivityWithAnimation(context, intent);
    }

    /** After an address was saved the address screen closes with RESULT_OK, so its caller reloads. */
    public static void navigateAfterAddressSaved(Activity activity, Boolean isReturned) {
        // setResult must come before finish for RESULT_OK to reach the caller's onActivityResult.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
