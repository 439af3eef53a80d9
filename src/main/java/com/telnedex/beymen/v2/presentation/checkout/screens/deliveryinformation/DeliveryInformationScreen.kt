package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.model.DeliveryToPaymentModel
import com.telnedex.beymen.model.FireBasePageViewModel
import com.telnedex.beymen.v2.presentation.address.util.AvailableCityAddressType
import com.telnedex.beymen.v2.presentation.checkout.components.CheckoutProductsProperties
import com.telnedex.beymen.v2.presentation.checkout.components.CheckoutProgressBarComponent
import com.telnedex.beymen.v2.presentation.checkout.components.PacketType
import com.telnedex.beymen.v2.presentation.ui.components.CartScreenScaffold
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.ui.theme.CheckoutBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.CheckoutTitleColor
import com.telnedex.beymen.v2.presentation.ui.theme.ContinueButtonTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.TabRowBackgroundColor
import com.telnedex.beymen.v2.presentation.utils.navigation.checkout.BigDataEventModel
import com.telnedex.beymen.v2.presentation.utils.showBeymenPopup
import kotlinx.coroutines.flow.collectLatest

@Composable
fun DeliveryInformationScreen(
    viewModel: DeliveryInformationViewModel,
    bigDataEventModel: BigDataEventModel?,
    isFastDeliveryUnavailable:Boolean = false,
    navController: NavController,
    checkoutProductsProperties: CheckoutProductsProperties,
    onNavigateAddShippingNote: () -> Unit = {},
    onNavigateAddGiftNote: () -> Unit = {},
    onNavigatePayment: (DeliveryToPaymentModel?) -> Unit = {},
    onBackClick: () -> Unit,
) {
    val context = LocalContext.current
    val view = LocalView.current
    val density = LocalDensity.current
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val stepperState by viewModel.stepperUiState.collectAsStateWithLifecycle()
    val addressList = viewModel.addressListUIState.collectAsStateWithLifecycle()
    val selectedTabIndex = rememberSaveable { mutableIntStateOf(0) }
    var previousTabIndex by remember { mutableIntStateOf(0) }
    val scrollState = rememberScrollState()
    // The collected value is not used; the collection itself stays part of the composition.
    viewModel.uiState.collectAsStateWithLifecycle()
    val billingAddressScrollPosition = remember {
        mutableIntStateOf(0)
    }
    var hasShownInitialFastDeliveryNotification by rememberSaveable { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        viewModel.analyticsEvent.collectLatest(
            DeliveryInformationScreenDeliveryInformationScreenClosure4x1(
                scrollState,
                billingAddressScrollPosition,
                density,
                viewModel
            )
        )
    }

    // Switching between home delivery and store pickup resets the error messages and the fast delivery selection.
    LaunchedEffect(selectedTabIndex.intValue) {
        viewModel.orderNoteErrorMessage.value = null
        viewModel.selectedStorePickupInfoErrorMessage.value = null
        viewModel.giftWrapErrorMessage.value = null
        viewModel.invoiceInformationErrorMessage.value = null
        viewModel.selectedStorePickupAddressErrorMessage.value = null
        if (previousTabIndex != selectedTabIndex.intValue) {
            val preferences = BeymenApplication.getClientPreferences()
            // Any tab other than 0 counts as a fast-delivery-free flow. Before the stored
            // selection is forced to "false", the earlier choice is kept in
            // isFirstSelectedFastDeliveryFlow so that switching back to tab 0 can restore it.
            val isAnyFastDeliveryOption = selectedTabIndex.intValue != 0
            if (isAnyFastDeliveryOption) {
                // The stored preference is the string "true" or "false", not a boolean. A null
                // availability flag counts as unavailable.
                val isUserAbleFastDelivery = if (preferences.getFastDeliverySelection() == "true") {
                    viewModel.uiState.value.allProductsAreAvailableFastDelivery ?: false
                } else {
                    false
                }
                viewModel.isFirstSelectedFastDeliveryFlow = isUserAbleFastDelivery
                preferences.setFastDeliverySelection("false")
                viewModel.setDeliveryDate(null)
                viewModel.updateUiState {
                    it.copy(
                        fastDeliveryChangesBottomSheetType = FastDeliveryChangesBottomSheetType.NONE,
                    )
                }
                viewModel.packetSplittingType.value = PacketType.Separately
                viewModel.isVisibleDeliveryDateBottomSheet.value = false
            } else {
                // On returning to tab 0, the value saved when leaving takes priority. Only when it
                // is null (first entry, or nothing saved) is fast delivery derived from the
                // enabled flag and the cart's product availability.
                val isFastDeliveryEnabled =
                    viewModel.isFirstSelectedFastDeliveryFlow ?: if (preferences.isFastDeliveryEnabled()) {
                        viewModel.uiState.value.allProductsAreAvailableFastDelivery ?: false
                    } else {
                        false
                    }
                preferences.setFastDeliverySelection(isFastDeliveryEnabled.toString())
                viewModel.updateUiState {
                    it.copy(
                        isVisibleFastDeliverySelection = isFastDeliveryEnabled,
                    )
                }
                // Cleared after use so that a later switch derives the value afresh unless a new
                // one is saved on leaving tab 0.
                viewModel.isFirstSelectedFastDeliveryFlow = null
                viewModel.packetSplittingType.value = PacketType.Separately
                viewModel.setDeliveryDate(null)
                viewModel.isVisibleDeliveryDateBottomSheet.value = false
            }
            viewModel.clearOrderNoteErrorMessage()
            previousTabIndex = selectedTabIndex.intValue
        }
        // Tab 0 requests fast delivery info with false and tab 1 with true. Any other index sends
        // no request.
        when (selectedTabIndex.intValue) {
            0 -> viewModel.triggerFastDeliveryInfoRequest(false)
            1 -> viewModel.triggerFastDeliveryInfoRequest(true)
        }
    }

    // Re-queried on every resume, so the status is refreshed after returning from another screen,
    // such as adding an address.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.getSameDayDeliveryStatus(isFastDeliveryUnavailable)
    }

    // Keyed on both flag and source so that a new source with the flag still set also re-runs the
    // notification.
    LaunchedEffect(
        key1 = uiState.value.showCancelFastDelivery,
        key2 = uiState.value.showCancelFastDeliverySource
    ) {
        if (uiState.value.showCancelFastDelivery) {
            val shouldShowToast = when (uiState.value.showCancelFastDeliverySource) {
                // An INITIAL notice is shown at most once per saved state, because the flag is
                // held in rememberSaveable. A TOGGLE_CHANGE notice always shows.
                FastDeliveryNotificationSource.INITIAL -> !hasShownInitialFastDeliveryNotification
                FastDeliveryNotificationSource.TOGGLE_CHANGE -> true
                FastDeliveryNotificationSource.NONE -> false
            }
            if (shouldShowToast) {
                // The remote config message wins. The string resource is used only when that
                // message is null.
                val fastDeliveryAvailabilityMessage =
                    BeymenApplication.getClientPreferences().getGlobalSettings().fastDeliveryUnavailableMessage
                        ?: context.getString(R.string.beymen_fast_not_available_in_cart)
                context.showBeymenPopup(
                    view = view,
                    beymenPopupData = BeymenPopupData(
                        type = BeymenPopupTypes.INFO,
                        title = fastDeliveryAvailabilityMessage,
                        isAutoClose = true,
                    )
                )
                if (uiState.value.showCancelFastDeliverySource == FastDeliveryNotificationSource.INITIAL) {
                    hasShownInitialFastDeliveryNotification = true
                }
                // Resetting the flag and source to NONE keeps the toast from showing again on
                // recomposition. It runs only after a toast has been shown.
                viewModel.updateShowCancelFastDelivery(false, source = FastDeliveryNotificationSource.NONE)
            }
        }
    }

    CartScreenScaffold(
        title = stringResource(R.string.checkout_delivery_information),
        titleColor = CheckoutTitleColor,
        backIcon = R.drawable.ic_back,
        buttonTextStyle = TextStyle(
            color = ContinueButtonTextColor,
            fontSize = 17.5.sp,
            lineHeight = 22.sp,
        ),
        cornerRadius = 62,
        onBackClick = onBackClick,
        backgroundColor = CheckoutBackgroundColor,
        cartProductCount = viewModel.getCartInformationFromLocalStore()?.cart?.totalCount ?: 0,
        addresses = stepperState,
        buttonText = stringResource(R.string.text_pay_continue),
        callAnalyticsContinueButtonClick = {
            BeymenApplication.analytics.sendPageViewEvent(
                FireBasePageViewModel(
                    "/customer/address",
                    BeymenApplication.getClientPreferences().getUser(),
                    BeymenApplication.getClientPreferences().getUserProperty(),
                    "",
                    "",
                    "",
                    "",
                    "",
                    BeymenApplication.pageViewSource
                )
            )
            BeymenApplication.analytics.logEvent(
                "/customer/address",
                "add_shipping_info",
                viewModel.getCartInformationFromLocalStore()?.cart,
                viewModel.getSelectedAddress(),
                BeymenApplication.getClientPreferences().getUser(),
                "customer",
                true,
                BeymenApplication.getClientPreferences().getCartId(),
                null,
                BeymenApplication.analyticsContext,
            )
            if (selectedTabIndex.intValue == 0) {
                // Continuing to payment from tab 0 needs a non-empty address list, no city
                // information message for tab 0, and an active city on the selected address.
                if (addressList.value?.isNotEmpty() == true && viewModel.checkCityInformationText(0).not()
                    && viewModel.getSelectedAddress()?.isCityActive == true
                ) {
                    viewModel.setDeliveryFlowType(viewModel.getSelectedAddress())
                    val currentState = viewModel.uiState.value
                    val isFastDeliverySelected = currentState.isVisibleFastDeliverySelection
                    val isMatchAddress = currentState.isFastDeliveryAvailableForAddress ?: false
                    // enableButton set to true blocks navigation. Example: fast delivery is
                    // selected but isFastDeliveryAvailableForAddress is false or null, so the
                    // result is true and the user stays on the screen. Otherwise the result
                    // depends only on whether delivery is unavailable for the address. A null
                    // isDeliveryAvailableForAddress compares as not false, so navigation proceeds.
                    val enableButton = if (!isFastDeliverySelected || isMatchAddress) {
                        currentState.isDeliveryAvailableForAddress == false
                    } else {
                        true
                    }
                    // The computed flag is passed on so the view model can reflect the blocked
                    // state.
                    viewModel.updateCityChangeFalse(
                        enableButton
                    )
                    // Navigation happens only when nothing blocks delivery to this address.
                    if (!enableButton) {
                        onNavigatePayment.invoke(
                            viewModel.updateDataPaymentScreen(selectedTabIndex.intValue)
                        )
                    }

                } else if (addressList.value?.isEmpty() == true) {

                    // With no saved address, the add-address flow depends on the fast delivery
                    // toggle. The fast delivery variant gets the store names, copied into an
                    // ArrayList, and a null list becomes empty.
                    when {
                        uiState.value.isVisibleFastDeliverySelection -> {
                            NavigationHelper.openAddAddressForFastDelivery(
                                context,
                                false,
                                false,
                                null,
                                false,
                                ArrayList(uiState.value.storeNames ?: emptyList()),
                                AvailableCityAddressType.FAST_DELIVERY.value,
                                true,
                                false,
                                false
                            )
                        }
                        else -> {
                            NavigationHelper.openAddAddress(
                                context,
                                true,
                                false,
                                false,
                                false
                            )
                        }
                    }

                }

            } else if (selectedTabIndex.intValue == 1) {
                // Pickup continues when no city information message is shown for tab 1 and the
                // chosen store's city is active. A null store blocks navigation.
                if (viewModel.checkCityInformationText(1).not() && viewModel.selectedStoreForPickup.value?.isCityActive == true) {
                    onNavigatePayment.invoke(viewModel.updateDataPaymentScreen(selectedTabIndex.intValue))
                }

                // Checked independently of the branch above. With an empty address list, a pickup
                // address error is shown only once both a city and a district have been chosen.
                if (addressList.value?.isEmpty() == true) {
                    val pickUpAddressErrorMessage = viewModel.selectedStorePickupAddressErrorMessage.value
                    if (pickUpAddressErrorMessage.isNullOrEmpty().not() && viewModel.getSelectedCity().title != null && viewModel.selectedDistrict.value.title != null) {
                        context.showBeymenPopup(
                            view = view,
                            beymenPopupData = BeymenPopupData(
                                type = BeymenPopupTypes.ERROR,
                                title = viewModel.selectedStorePickupAddressErrorMessage.value,
                            )
                        )
                    }
                }

            }
        },
        callAnalyticsScreenView = {

        },
        stepper = {
            Column(modifier = Modifier.verticalScroll(scrollState)) {
                CheckoutProgressBarComponent()
                Spacer(modifier = Modifier.height(9.dp))
                TabRow(
                    selectedTabIndex = selectedTabIndex.intValue,
                    modifier = Modifier
                        .height(54.dp),
                    backgroundColor = TabRowBackgroundColor,
                    indicator = DeliveryInformationScreenDeliveryInformationScreenClosure10x1x1(selectedTabIndex),
                    tabs = DeliveryInformationScreenDeliveryInformationScreenClosure10x1x2(
                        context,
                        selectedTabIndex,
                        uiState,
                        viewModel
                    )
                )
                // Only these two indices render content. Any other index shows just the progress
                // bar and tabs.
                when (selectedTabIndex.intValue) {
                    0 -> {
                        DeliveryToAddressTab(
                            viewModel = viewModel,
                            deliveryToFunnelEvent = bigDataEventModel,
                            navController = navController,
                            addressList = addressList.value,
                            checkoutProductsProperties = checkoutProductsProperties,
                            onBillingAddressScrollPositionChanged = remember {
                                // Wrapped in remember so the callback instance stays stable across
                                // recompositions, which avoids needless recomposition of the tab.
                                // Both tabs write to the same billingAddressScrollPosition that
                                // the analytics collector reads.
                                DeliveryInformationScreenDeliveryInformationScreenClosure10x1x3x1(billingAddressScrollPosition)
                            },
                            onClickShippingNote = onNavigateAddShippingNote,
                            onClickGiftWrapper = onNavigateAddGiftNote,
                        )
                    }

                    1 -> {
                        StorePickupTab(
                            viewModel = viewModel,
                            navController = navController,
                            checkoutProductsProperties = checkoutProductsProperties,
                            addressList = addressList.value,
                            onBillingAddressScrollPositionChanged = remember {
                                DeliveryInformationScreenDeliveryInformationScreenClosure10x1x4x1(billingAddressScrollPosition)
                            },
                            onClickShippingNote = onNavigateAddShippingNote,
                            onClickGiftWrapper = onNavigateAddGiftNote
                        )
                    }

                }
            }
        }
    )
}
