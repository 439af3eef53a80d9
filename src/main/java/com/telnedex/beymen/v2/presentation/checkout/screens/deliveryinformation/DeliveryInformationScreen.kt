/*
 * Renders the delivery step of checkout as one scrolling column: a progress bar, a two-tab row,
 * and the content of whichever tab is selected, all inside a scaffold whose continue button
 * decides whether to go on to payment. Address, UI state and error states come from the view
 * model. The saveable tab index drives an effect that clears errors, switches the delivery mode
 * and reloads the price summary. A second effect shows the fast-delivery-unavailable popup and
 * then resets that notification in the view model. View model events are collected once, through
 * an object built from the scroll state, billing address position, density and view model.
 */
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
import com.telnedex.beymen.v2.presentation.utils.showPopup
import kotlinx.coroutines.flow.collectLatest

/**
 * Continue-button callbacks and both tabs share the scroll state and billing address scroll
 * position. Only onNavigatePayment leaves the screen, and only after the checks for the selected
 * tab pass.
 */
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
    // The context builds popups and resolves strings, the view anchors the popups, and the density
    // is handed to the event collector.
    val context = LocalContext.current
    val view = LocalView.current
    val density = LocalDensity.current
    // Both flows are held as State objects and read through value inside lambdas, so each click
    // sees the latest emission rather than the one from composition.
    val uiState = viewModel.deliveryToAddressUiState.collectAsStateWithLifecycle()
    val addressList = viewModel.addressListState.collectAsStateWithLifecycle()
    // Because the tab index is saveable and previousTabIndex is only remembered, recreation can
    // leave them apart. If tab 1 was saved, previousTabIndex comes back as 0, so the tab effect
    // reruns the delivery mode switch for tab 1.
    val selectedTabIndex = rememberSaveable { mutableIntStateOf(0) }
    var previousTabIndex by remember { mutableIntStateOf(0) }
    // The Column below and the event collector share this scroll state, so the collector can move
    // the same scroll position the user sees.
    val scrollState = rememberScrollState()
    // Starts at 0 and is shared by both tab providers and the event collector, so both tabs write
    // to one position.
    val billingAddressScrollPosition = remember {
        mutableIntStateOf(0)
    }
    // Saveable, so the INITIAL fast delivery popup is not shown again after recreation.
    var hasShownInitialFastDeliveryNotification by rememberSaveable { mutableStateOf(false) }
    // The fast delivery choice made on tab 0, kept while store pickup is shown so that returning
    // to tab 0 can restore it.
    var isFirstSelectedFastDeliveryFlow by rememberSaveable { mutableStateOf<Boolean?>(null) }

    // Keyed on Unit, so collection starts once while this composable stays in the composition.
    // collectLatest cancels handling of an event that is still running when a newer one arrives.
    LaunchedEffect(Unit) {
        viewModel.events.collectLatest(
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
        // These resets run on every key change, including the first composition, before the tab
        // comparison below.
        viewModel.genericError.value = null
        viewModel.addressError.value = null
        viewModel.cityError.value = null
        viewModel.storeError.value = null
        viewModel.invoiceAddressError.value = null
        // On first composition both indexes are 0, so this block is skipped and only the tab 0
        // price summary loads.
        if (previousTabIndex != selectedTabIndex.intValue) {
            val preferences = BeymenApplication.getClientPreferences()
            // Any tab other than 0 counts as a fast-delivery-free flow. Before fast delivery is
            // turned off, the earlier choice is kept in isFirstSelectedFastDeliveryFlow so that
            // switching back to tab 0 can restore it.
            val isAnyFastDeliveryOption = selectedTabIndex.intValue != 0
            if (isAnyFastDeliveryOption) {
                // The toggle preference is compared as the string "true". A null product flag
                // counts as not eligible.
                val isUserAbleFastDelivery = if (preferences.getCheckOutToggleSelectModel() == "true") {
                    checkoutProductsProperties.isAllBeymenProductsFastDelivery ?: false
                } else {
                    false
                }
                // For example, moving from tab 0 to tab 1 with the toggle "true" and all products
                // eligible stores true here and switches the view model to non-fast mode.
                isFirstSelectedFastDeliveryFlow = isUserAbleFastDelivery
                viewModel.setDeliveryMode(isFastMode = false, fromSelectedCityBottomSheet = false)
            } else {
                // A stored choice wins over the fast-select-city preference. Continuing that
                // example, returning to tab 0 sets fast mode true from the stored value and then
                // clears it.
                val isFastDeliveryEnabled =
                    isFirstSelectedFastDeliveryFlow ?: if (preferences.getFastSelectCityOn()) {
                        checkoutProductsProperties.isAllBeymenProductsFastDelivery ?: false
                    } else {
                        false
                    }
                viewModel.setDeliveryMode(isFastMode = isFastDeliveryEnabled, fromSelectedCityBottomSheet = false)
                isFirstSelectedFastDeliveryFlow = null
            }
            // clearErrors runs after the mode change, in addition to the five error fields nulled
            // above.
            viewModel.clearErrors()
            // Updated last, so the next key change is compared against the tab just handled.
            previousTabIndex = selectedTabIndex.intValue
        }
        // Tab 0 loads the price summary for delivery and tab 1 for store pickup. Any other index
        // sends no request.
        when (selectedTabIndex.intValue) {
            0 -> viewModel.loadPriceSummary(false)
            1 -> viewModel.loadPriceSummary(true)
        }
    }

    // Runs on every resume, including the first one, so same-day status is requested again
    // whenever the screen returns to the foreground.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.getSameDayDeliveryStatus(isFastDeliveryUnavailable)
    }

    // The effect restarts when either the flag or the source changes. Reading uiState.value inside
    // it gives the state at the time of the restart.
    LaunchedEffect(
        key1 = uiState.value.isShowFastDeliveryUnavailableNotification,
        key2 = uiState.value.fastDeliveryNotificationSource
    ) {
        if (uiState.value.isShowFastDeliveryUnavailableNotification) {
            // INITIAL shows at most once per saved screen state, TOGGLE_CHANGE shows every time,
            // and NONE never shows.
            val shouldShowToast = when (uiState.value.fastDeliveryNotificationSource) {
                FastDeliveryNotificationSource.INITIAL -> !hasShownInitialFastDeliveryNotification
                FastDeliveryNotificationSource.TOGGLE_CHANGE -> true
                FastDeliveryNotificationSource.NONE -> false
            }
            if (shouldShowToast) {
                // The message from global settings is used when present; the string resource is
                // used only when it is null.
                val fastDeliveryAvailabilityMessage =
                    BeymenApplication.getClientPreferences().getGlobalSettings().fastDeliveryUnavailableMessage
                        ?: context.getString(R.string.beymen_fast_not_available_in_cart)
                context.showPopup(
                    view = view,
                    popupData = BeymenPopupData(
                        type = BeymenPopupTypes.INFO,
                        title = fastDeliveryAvailabilityMessage,
                    )
                )
                // Only the INITIAL source marks the one-time popup as shown, so toggle-driven
                // popups keep appearing.
                if (uiState.value.fastDeliveryNotificationSource == FastDeliveryNotificationSource.INITIAL) {
                    hasShownInitialFastDeliveryNotification = true
                }
                // Resetting to false with NONE changes both keys, so the popup does not appear
                // again until the view model raises the notification anew.
                viewModel.setNotification(false, source = FastDeliveryNotificationSource.NONE)
            }
        }
    }

    // The cart count falls back to 0 when there is no cart response or no cart. The continue
    // callback sends both analytics events before any of the tab checks.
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
        cartProductCount = viewModel.getCartResponse()?.cart?.totalCount ?: 0,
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
            BeymenApplication.analyticsV2.trackCheckout(
                "/customer/address",
                "add_shipping_info",
                viewModel.getCartResponse()?.cart,
                viewModel.getSelectedAddress(),
                BeymenApplication.getClientPreferences().getUser(),
                "customer",
                selectedTabIndex.intValue == 0,
                BeymenApplication.getClientPreferences().getUserProperty(),
                null,
                BeymenApplication.pageViewSource,
            )
            if (selectedTabIndex.intValue == 0) {
                // Continuing to payment from tab 0 needs a non-empty address list, no validation
                // error for tab 0, and an active city on the selected address.
                if (addressList.value?.isNotEmpty() == true && viewModel.validateFields(0).not()
                    && viewModel.getSelectedAddress()?.isCityActive == true
                ) {
                    // These values are read once from the latest state at click time. A null
                    // address match counts as false; for example, fast delivery selected with
                    // match null gives enableButton true, and navigation is skipped.
                    val currentState = uiState.value
                    val isFastDeliverySelected = currentState.isCheckedBeymenFastToggle
                    val isMatchAddress = currentState.isValidFastSelectedAddress ?: false
                    // enableButton set to true blocks navigation: fast delivery is selected but the
                    // address is not known to lie in the fast delivery zones, so the user stays
                    // on the screen.
                    val enableButton = isFastDeliverySelected && !isMatchAddress
                    if (!enableButton) {
                        // The model is built with tab index 0, so the view model packs home
                        // delivery data for payment.
                        onNavigatePayment.invoke(
                            viewModel.buildDeliveryToPaymentModel(selectedTabIndex.intValue)
                        )
                    }

                } else if (addressList.value?.isEmpty() == true) {

                    // With no saved address, the address form opens for a new address.
                    NavigationHelper.openAddressEdit(context, false, false, null)

                }

            } else if (selectedTabIndex.intValue == 1) {
                // Store pickup needs no validation error for tab 1 and an active city on the
                // selected store. The address list is not checked here.
                if (viewModel.validateFields(1).not() && viewModel.selectedStore.value.isCityActive) {
                    onNavigatePayment.invoke(viewModel.buildDeliveryToPaymentModel(selectedTabIndex.intValue))
                }

                // Checked independently of the branch above. With an empty address list, the
                // billing address error is shown only once both a city and a store have been chosen.
                if (addressList.value?.isEmpty() == true) {
                    // This is the error value at click time, which may have been set by the
                    // validateFields call above.
                    val pickUpAddressErrorMessage = viewModel.invoiceAddressError.value
                    // The popup needs a non-empty error and both a city and a store name, so it
                    // stays hidden before either has been chosen.
                    if (pickUpAddressErrorMessage.isNullOrEmpty().not() && viewModel.getSelectedCity().name != null && viewModel.selectedStore.value.name != null) {
                        context.showPopup(
                            view = view,
                            popupData = BeymenPopupData(
                                type = BeymenPopupTypes.ERROR,
                                title = pickUpAddressErrorMessage,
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
                // The progress bar and tab row sit inside the scrolling column, so they scroll
                // away together with the tab content.
                CheckoutProgressBarComponent()
                Spacer(modifier = Modifier.height(9.dp))
                // The indicator and tabs are built from helper objects that receive the saveable
                // tab state. The tabs also receive the context, UI state and view model.
                TabRow(
                    selectedTabIndex = selectedTabIndex.intValue,
                    modifier = Modifier
                        .height(54.dp),
                    backgroundColor = TabRowBackgroundColor,
                    indicator = { DeliveryInformationScreenDeliveryInformationScreenClosure10x1x1(selectedTabIndex).invoke(it) },
                    tabs = { DeliveryInformationScreenDeliveryInformationScreenClosure10x1x2(
                        context,
                        selectedTabIndex,
                        uiState,
                        viewModel
                    ).invoke() }
                )
                // Only indexes 0 and 1 render content. Any other index leaves nothing below the
                // tabs.
                when (selectedTabIndex.intValue) {
                    0 -> {
                        DeliveryToAddressTab(
                            viewModel = viewModel,
                            bigDataEventModel = bigDataEventModel,
                            navController = navController,
                            addressList = addressList.value,
                            checkoutProductsProperties = checkoutProductsProperties,
                            onBillingAddressScrollPositionProvider = remember {
                                // Remembered, so the provider object is created once while this
                                // branch stays composed, not on every recomposition.
                                DeliveryInformationScreenDeliveryInformationScreenClosure10x1x3x1(billingAddressScrollPosition)
                            },
                            onNavigateAddShippingNote = onNavigateAddShippingNote,
                            onNavigateAddGiftNote = onNavigateAddGiftNote,
                        )
                    }

                    1 -> {
                        StorePickupTab(
                            viewModel = viewModel,
                            navController = navController,
                            checkoutProductsProperties = checkoutProductsProperties,
                            addressList = addressList.value,
                            onBillingAddressScrollPositionProvider = remember {
                                // Wraps the same billingAddressScrollPosition state as the tab 0
                                // provider, so switching tabs keeps one shared position.
                                DeliveryInformationScreenDeliveryInformationScreenClosure10x1x4x1(billingAddressScrollPosition)
                            },
                            onNavigateAddShippingNote = onNavigateAddShippingNote,
                            onNavigateAddGiftNote = onNavigateAddGiftNote
                        )
                    }

                }
            }
        }
    )
}
