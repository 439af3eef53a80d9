/*
 * Renders the deliver-to-address tab of the checkout delivery step as a composable driven by
 * DeliveryInformationViewModel. Several LaunchedEffect blocks react to state: one keyed on
 * addressList applies addresses handed back through client preferences and clears those keys, one
 * logs the page view, one shows a success snackbar, and one keyed on the bottom-sheet type either
 * opens a delivery-change sheet or applies the choice at once. The body then lays out a column of
 * sections fed from view-model state and from callback objects built around the view model. Client
 * preferences are shared state between this tab and other screens, so each key read here is
 * cleared after use; otherwise a later run of the same effect would apply it again.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import android.content.Context
import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowColumn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.model.FireBasePageViewModel
import com.telnedex.beymen.model.responses.CheckDeliveryChangesResponse
import com.telnedex.beymen.v2.presentation.address.util.AvailableCityAddressType
import com.telnedex.beymen.v2.presentation.checkout.components.AddressCollection
import com.telnedex.beymen.v2.presentation.checkout.components.CheckoutProductsProperties
import com.telnedex.beymen.v2.presentation.checkout.components.OrderProductsCollection
import com.telnedex.beymen.v2.presentation.checkout.components.PacketType
import com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.sections.AddressSection
import com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.sections.GiftPackageSection
import com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.sections.OrderProductsSection
import com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.sections.ShippingNoteSection
import com.telnedex.beymen.v2.presentation.homepage.components.fast.BeymenFastComponent
import com.telnedex.beymen.v2.presentation.ui.components.ActionCard
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.ui.sheets.checkout.DeliveryChangeInformationSheet
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.MultipleComposeDialogManager
import com.telnedex.beymen.v2.presentation.utils.navigation.checkout.BigDataEventModel
import com.telnedex.beymen.v2.presentation.utils.navigation.checkout.LocalHeights
import com.telnedex.beymen.v2.presentation.utils.showPopupInSnackbar
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish

/**
 * The composable reads most of its state from the view model and uses the addressList parameter
 * only as an effect key, for empty checks and to build AddressCollection. The two navigation
 * callbacks default to no-ops.
 */
@Composable
fun DeliveryToAddressTab(
    viewModel: DeliveryInformationViewModel,
    bigDataEventModel: BigDataEventModel?,
    navController: NavController,
    addressList: List<AddressModel>?,
    checkoutProductsProperties: CheckoutProductsProperties,
    onBillingAddressScrollPositionProvider: (Int) -> Unit,
    onNavigateAddShippingNote: () -> Unit = {},
    onNavigateAddGiftNote: () -> Unit = {},
    ) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // .value read during composition makes this function recompose when the flow emits.
    val uiState = viewModel.deliveryToAddressUiState.collectAsStateWithLifecycle()
    val installmentState = viewModel.installmentUiState.collectAsStateWithLifecycle()
    val heights = LocalHeights.current
    val context = LocalContext.current
    // The host View is required by showPopupInSnackbar in the success-message effect below.
    val view = LocalView.current

    // Addresses added or edited on the address screens are handed back through the preferences
    LaunchedEffect(key1 = addressList) {
        // The effect restarts whenever a new addressList instance arrives. A key is cleared only
        // when the list is non-empty, so an address stored before the list has loaded survives
        // until a later run can match it.
        val clientPreferences = BeymenApplication.getClientPreferences()
        val addressAdded = clientPreferences.getObject("deliveryAddAddress", AddressModel::class.java)
        val billingAddressAdded = clientPreferences.getObject("deliveryBillingAddAddress", AddressModel::class.java)

        if (addressAdded != null) {
            if (addressList.orEmpty().isNotEmpty()) {
                // findAddress returns null when the stored model has no match in the loaded list;
                // in that case nothing is selected, but the key is still cleared below.
                val newAddress = viewModel.findAddress(addressAdded)
                if (newAddress != null) {
                    viewModel.updateSelectedAddress(newAddress)

                    // Only null is tested here, so an empty stored message still counts as true.
                    val isShippingNote = clientPreferences.getString("successMessage") != null
                    with(viewModel.deliveryToAddressState.value) {
                        // The two flags are nullable and only an explicit false takes this branch.
                        // Example: toggle on, isFastLocationSameAsSelected null,
                        // isValidFastSelectedAddress true gives the else branch, which sets the
                        // address directly. In the first branch the address is not selected; it is
                        // re-stored under another key and address loading is switched on instead.
                        if (isCheckedBeymenFastToggle && (isFastLocationSameAsSelected == false || isValidFastSelectedAddress == false)) {
                            clientPreferences.putObject("deliveryFromBottomSheetAddAddress", addressAdded)
                            viewModel.setAddressLoading(true)
                            viewModel.setStorePickupLoading(isShippingNote)
                        } else {
                            viewModel.setAddressLoading(false)
                            viewModel.setStorePickupLoading(isShippingNote)
                            viewModel.setSelectedAddress(newAddress)
                        }
                    }
                }
                // Cleared whether or not a match was found, so an unmatched address is dropped
                // rather than retried.
                clientPreferences.putObject("deliveryAddAddress", null)
            }
        }
        if (billingAddressAdded != null) {
            if (addressList.orEmpty().isNotEmpty()) {
                val newBillingIndex = viewModel.findAddress(billingAddressAdded)
                if (newBillingIndex != null) {
                    // The matched billing address is written straight into the deliveryAddress
                    // state, and store-pickup loading is then turned on.
                    viewModel.deliveryAddress.value = newBillingIndex
                    viewModel.setStorePickupLoading(true)
                }
                clientPreferences.putObject("deliveryBillingAddAddress", null)
            }
        }

        // An edit counts only when both a non-empty success message and an edited address are
        // stored. Only the edit key is cleared here; the message is left in place for the
        // notification effect, which shows it and clears it.
        val successMessage = BeymenApplication.getClientPreferences().getString("successMessage")
        val editAddress = BeymenApplication.getClientPreferences().getObject("deliveryEditAddress", AddressModel::class.java)

        if (!successMessage.isNullOrEmpty() && editAddress != null) {
            viewModel.setStorePickupLoading(true)
            BeymenApplication.getClientPreferences()
                .putObject("deliveryEditAddress", null)
        }

    }
    // remember has no key, so this holds the selected address from the first composition and does
    // not follow later changes to viewModel.selectedAddress. It is handed to one of the
    // AddressSection callbacks.
    val selectedAddressModel = remember { mutableStateOf(viewModel.selectedAddress.value) }
    // Composed conditionally, so the dialog leaves the composition as soon as isLoading turns
    // false.
    if (uiState.value.isLoading){
        BeymenLoadingDialog()
    }

    // Keyed on Unit, so the page view is tracked once each time this tab enters the composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        BeymenApplication.analyticsV2.trackPageView(
            FireBasePageViewModel(
                "/selectownaddress",
                BeymenApplication.getClientPreferences().user,
                BeymenApplication.getClientPreferences().userProperty, "",
                "", "", "", "", BeymenApplication.pageViewSource
            )
        )
    }
    // Restarts only when the flag changes value. The popup needs both a non-empty stored message
    // and the flag set to true. Clearing the message afterwards keeps it from showing again when
    // the flag flips later.
    LaunchedEffect(uiState.value.showAddAddressNotification) {
        val successMessage = BeymenApplication.getClientPreferences().getString("successMessage")
        Log.d("AddAddress", "successMessage=$successMessage, showAddAddressNotification=${uiState.value.showAddAddressNotification}")
        if (!successMessage.isNullOrEmpty() && uiState.value.showAddAddressNotification) {
            val data = BeymenPopupData(
                type = BeymenPopupTypes.SUCCESS,
                message = BeymenApplication.getClientPreferences().getString("successMessage")
            )
            showPopupInSnackbar(context, view, data)
            viewModel.setStorePickupLoading(false)
            BeymenApplication.getClientPreferences().setSuccessMessage(null)
        }
    }



    // Keyed on the sheet type, so the same type set twice in a row does not run this block again;
    // NONE exits at once.
    LaunchedEffect(uiState.value.fastDeliveryChangesBottomSheetType) {
        // Local helper that opens DeliveryChangeInformationSheet through
        // MultipleComposeDialogManager. Dismissing the sheet clears the view-model errors, and a
        // null info text is passed on as an empty string.
        fun showDeliveryChangeSheet(
            context: Context,
            viewModel: DeliveryInformationViewModel,
            changedProducts: List<CheckDeliveryChangesResponse>,
            title : String?,
            info: String?,
            firstButtonText: String,
            onFirstClick: () -> Unit,
            secondButtonText: String,
            onSecondClick: () -> Unit,
        ) {
            MultipleComposeDialogManager.show(
                context = context,
                onDismiss = { viewModel.clearErrors() },
                content = {
                    DeliveryChangeInformationSheet(
                        null,
                        changedProducts,
                        title,
                        info.orEmpty(),
                        true,
                        true,
                        firstButtonText,
                        secondButtonText,
                        onFirstButtonClick = onFirstClick,
                        onSecondButtonClick = onSecondClick
                    )
                }
            )
        }

        val type = uiState.value.fastDeliveryChangesBottomSheetType
        if (type == FastDeliveryChangesBottomSheetType.NONE) return@LaunchedEffect

        val changedDeliveryProducts = uiState.value.changedDeliveryProducts

        // There is no else branch, and every branch also requires the fast toggle to be on, so a
        // type whose conditions fail does nothing.
        when {
            // CHANGE_ADDRESS applies only when the fast location is explicitly different (false,
            // not null) from the selected address.
            type == FastDeliveryChangesBottomSheetType.CHANGE_ADDRESS &&
                    uiState.value.isFastLocationSameAsSelected == false &&
                    uiState.value.isCheckedBeymenFastToggle -> {

                // With changed products, the sheet lists them and offers update or go back.
                // Without them, a different dialog built by the closure objects is shown.
                if (!changedDeliveryProducts.isNullOrEmpty()) {
                    // Texts from global settings win, and string resources are used only when a
                    // setting is null.
                    val popupTitle =
                        BeymenApplication.getClientPreferences().globalSettings.deliveryChangedPopupTittle
                            ?: context.getString(R.string.deliveryChangedPopupTittle)
                    val infoText = BeymenApplication.getClientPreferences()
                        .globalSettings.deliveryChangedOnAddressChangePopupText
                        ?: context.getString(R.string.deliveryChangedOnAddressChangePopupText)

                    showDeliveryChangeSheet(
                        context,
                        viewModel,
                        changedDeliveryProducts,
                        popupTitle,
                        infoText,
                        context.getString(R.string.address_update),
                        DeliveryToAddressTabDeliveryToAddressTabClosure7x1(viewModel, uiState),
                        context.getString(R.string.turn_back),
                        DeliveryToAddressTabDeliveryToAddressTabClosure7x2(viewModel))
                } else {
                    MultipleComposeDialogManager.show(
                        context = context,
                        onDismiss = DeliveryToAddressTabDeliveryToAddressTabClosure7x3(viewModel),
                        content = { DeliveryToAddressTabDeliveryToAddressTabClosure7x4(viewModel, uiState).invoke() }
                    )
                }
            }

            (type == FastDeliveryChangesBottomSheetType.UNCHECK_TOGETHER_DELIVERY_PRODUCTS || type == FastDeliveryChangesBottomSheetType.CHECK_TOGETHER_DELIVERY_PRODUCTS) &&
                    uiState.value.isCheckedBeymenFastToggle -> {

                // Example: UNCHECK_TOGETHER_DELIVERY_PRODUCTS with no changed products makes
                // isChecking false and calls setIsSingleShipment(false) without any sheet.
                val isChecking = type == FastDeliveryChangesBottomSheetType.CHECK_TOGETHER_DELIVERY_PRODUCTS

                val infoText = if (isChecking)
                    BeymenApplication.getClientPreferences().globalSettings.fastOnTogetherDeliveryPopupText
                        ?: context.getString(R.string.fastOnTogetherDeliveryPopupText)
                else
                    BeymenApplication.getClientPreferences().globalSettings.fastOnSeparateDeliveryPopupText
                        ?: context.getString(R.string.fastOnSeparateDeliveryPopupText)

                val buttonOnTitle = if (isChecking)
                    context.getString(R.string.deliver_together)
                else
                    context.getString(R.string.disable_deliver_together)

                if (!changedDeliveryProducts.isNullOrEmpty()) {
                    val popupTitle =
                        BeymenApplication.getClientPreferences().globalSettings.deliveryChangedPopupTittle
                            ?: context.getString(R.string.deliveryChangedPopupTittle)

                    showDeliveryChangeSheet(
                        context, viewModel,
                        changedDeliveryProducts,
                        popupTitle,
                        infoText,
                        buttonOnTitle.toUpperCaseTurkish(),
                        DeliveryToAddressTabDeliveryToAddressTabClosure7x5(viewModel, isChecking),
                        context.getString(R.string.btn_cancel),
                        DeliveryToAddressTabDeliveryToAddressTabClosure7x6(viewModel))
                } else {
                    viewModel.setIsSingleShipment(isChecking)
                }

            }

            (type == FastDeliveryChangesBottomSheetType.SELECT_SINGLE_PACKAGE || type == FastDeliveryChangesBottomSheetType.SELECT_MULTI_PACKAGE) &&
                    uiState.value.isCheckedBeymenFastToggle -> {

                // SELECT_SINGLE_PACKAGE maps to Together and SELECT_MULTI_PACKAGE maps to
                // Separately.
                val packageType =
                    if (type == FastDeliveryChangesBottomSheetType.SELECT_SINGLE_PACKAGE)
                        PacketType.Together
                    else PacketType.Separately

                // packageType is only Together or Separately in this block, so the else branch
                // yields an empty text only in theory.
                val infoText = when (packageType) {
                    PacketType.Together ->
                        BeymenApplication.getClientPreferences().globalSettings.fastOnTogetherPackagingPopupText
                            ?: context.getString(R.string.fastOnTogetherPackagingPopupText)

                    PacketType.Separately ->
                        BeymenApplication.getClientPreferences().globalSettings.fastOnSeparatePackagingPopupText
                            ?: context.getString(R.string.fastOnSeparatePackagingPopupText)

                    else -> ""
                }

                val togetherButtonText = context.getString(R.string.gift_package_together)
                val separatelyButtonText = context.getString(R.string.gift_package_separately)

                if (!changedDeliveryProducts.isNullOrEmpty()) {
                    val popupTitle =
                        BeymenApplication.getClientPreferences().globalSettings.deliveryChangedPopupTittle
                            ?: context.getString(R.string.deliveryChangedPopupTittle)

                    showDeliveryChangeSheet(
                        context, viewModel,
                        changedDeliveryProducts,
                        popupTitle,
                        infoText,
                        togetherButtonText,
                        DeliveryToAddressTabDeliveryToAddressTabClosure7x7(viewModel),
                        separatelyButtonText,
                        DeliveryToAddressTabDeliveryToAddressTabClosure7x8(viewModel))
                } else {
                    // With no affected products, the packet type is applied at once without
                    // asking.
                    viewModel.setPacketType(packageType)
                }
            }
        }
    }

    // The sections are stacked with 17dp spacing between them.
    FlowColumn(
        verticalArrangement = Arrangement.spacedBy(17.dp)
    ) {
        // cart may be null, in which case the sections below receive null flags and a product
        // count of 0.
        val cart = viewModel.cartResponse.value?.cart
        Column(modifier = Modifier) {
            // isBeymenFastActive is nullable, and null hides the component just as false does.
            if (uiState.value.isBeymenFastActive == true) {
                BeymenFastComponent(
                    Modifier,
                    uiState.value.isCheckedBeymenFastToggle,
                    {},
                    DeliveryToAddressTabDeliveryToAddressTabClosure8x1x2(viewModel, addressList, context, uiState),
                    false
                )
            }
            // All arguments are positional, so their order must match AddressSection's parameter
            // list exactly. The fast toggle state appears twice, and the invalid-address flag is
            // true only for an explicit false. The message string is a fixed literal, not a
            // resource.
            AddressSection(
                navController,
                bigDataEventModel,
                AddressCollection(addressList),
                viewModel.selectedAddress.value,
                viewModel.deliveryAddress.value,
                viewModel.addressError.value,
                viewModel.useSameAddress.value,
                uiState.value.isValidFastSelectedAddress == false,
                uiState.value.isCheckedBeymenFastToggle,
                "Se\u00e7ti\u011finiz adres i\u00e7in Storely Express hizmeti mevcut de\u011fildir.",
                uiState.value.availableAddressList,
                AvailableCityAddressType.FAST_DELIVERY,
                uiState.value.showAddressSheet,
                uiState.value.showAddAddressBottomSheetNotification,
                uiState.value.isCheckedBeymenFastToggle,
                uiState.value.isFastLocationSameAsSelected,
                DeliveryToAddressTabDeliveryToAddressTabClosure8x1x3(viewModel, uiState),
                DeliveryToAddressTabDeliveryToAddressTabClosure8x1x4(viewModel),
                DeliveryToAddressTabDeliveryToAddressTabClosure8x1x5(viewModel, uiState),
                DeliveryToAddressTabDeliveryToAddressTabClosure8x1x6(viewModel, selectedAddressModel),
                DeliveryToAddressTabDeliveryToAddressTabClosure8x1x7(viewModel),
                DeliveryToAddressTabDeliveryToAddressTabClosure8x1x8(viewModel),
                DeliveryToAddressTabDeliveryToAddressTabClosure8x1x9(viewModel),
                DeliveryToAddressTabDeliveryToAddressTabClosure8x1x10(viewModel),
                DeliveryToAddressTabDeliveryToAddressTabClosure8x1x11(viewModel),
                remember(onBillingAddressScrollPositionProvider) {
                    // Keyed on the callback, so the wrapper object is rebuilt only when the caller
                    // passes a new lambda and stays stable across other recompositions.
                    DeliveryToAddressTabDeliveryToAddressTabClosure8x1x12x1(onBillingAddressScrollPositionProvider)
                }
            )
        }

        // The flag comes from the cart and is null while no cart has been loaded.
        ShippingNoteSection(
            isShowShippingNoteActive = cart?.isShowShippingNoteActive,
            onNavigateAddShippingNote = onNavigateAddShippingNote
        )

        // isSingleShipment() is called during composition and is evaluated again on each
        // recomposition of this column.
        GiftPackageSection(
            packetType = viewModel.packetType.value,
            isBeymenProductsGetTogether = viewModel.isSingleShipment(),
            checkoutProductsProperties = checkoutProductsProperties,
            onSelectedPacketType = DeliveryToAddressTabDeliveryToAddressTabClosure8x2(viewModel, checkoutProductsProperties, context, uiState),
            onNavigateAddGiftNote = onNavigateAddGiftNote,
        )
        // When installments are available the description is null and the link text switches to
        // the installment title; otherwise both the description and the non-installment link text
        // are shown.
        ActionCard(
            title = stringResource(R.string.installment_option_card_section_title),
            description = if (installmentState.value.isInstallmentAvailable) null else stringResource(R.string.installment_option_card_section_description),
            navigateDescription = if (installmentState.value.isInstallmentAvailable) stringResource(R.string.installment_option_card_section_navigatipn_title) else stringResource(R.string.non_installment_option_card_section_navigatipn_title),
            icon = R.drawable.ic_installment_card,
            onClick = DeliveryToAddressTabDeliveryToAddressTabClosure8x3(navController, viewModel, installmentState)
        )
        // Missing values fall back to defaults: a null cart gives a product count of 0, and a null
        // all-products type becomes DIFFERENT_DELIVERY. The description uses the cargo display
        // name from settings, or the fast_delivery string when that name is null.
        OrderProductsSection(
            collection = OrderProductsCollection(
                productCount = cart?.totalCount ?: 0,
                promotionProducts = cart?.groupedPromotionProducts,
                orderProducts = cart?.groupProducts
            ),
            packetType = viewModel.packetType.value,
            isBeymenProductsGetTogether = viewModel.isSingleShipment(),
            allBeymenProductsType = uiState.value.allBeymenProductsType ?: CheckOutAllBeymenProductsType.DIFFERENT_DELIVERY,
            properties = checkoutProductsProperties,
            ordersDescription = stringResource(
                R.string.all_products_fast_delivery_message,
                BeymenApplication.getClientPreferences().settings?.twentyFourHoursCargoDisplayName
                    ?: stringResource(R.string.fast_delivery)
            ),
            beymenProductsGetTogetherVisibility = uiState.value.isBeymenFastActive ?: false,
            onChangeBeymenProductsGetTogether = DeliveryToAddressTabDeliveryToAddressTabClosure8x4(viewModel, checkoutProductsProperties, context, uiState)
        )
        // Reserves space at the end of the column equal to the price-summary height taken from
        // LocalHeights.
        Spacer(modifier = Modifier.height(heights.priceSummaryHeight))
    }
}
