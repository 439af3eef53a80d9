/*
 * Builds the store pickup tab of the delivery information step: city and store dropdowns, a
 * billing address field, a shipping note, a gift package, an installment card and the ordered
 * products, stacked in one FlowColumn. Data comes in from three view model flows collected with
 * the lifecycle and from view model values read during composition. User actions go back out
 * through closure objects that are handed the view model, nav controller or context. A
 * "/storeaddress" page view is tracked once when the tab enters composition. The billing area has
 * three outcomes, one each for an empty, null or non-empty addressList.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowColumn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.model.FireBasePageViewModel
import com.telnedex.beymen.v2.presentation.checkout.components.CheckoutProductsProperties
import com.telnedex.beymen.v2.presentation.checkout.components.OrderProductsCollection
import com.telnedex.beymen.v2.presentation.checkout.components.StorePickupDropdownItem
import com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.sections.NoAddressField
import com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.sections.BillingAddressSection
import com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.sections.CitiesAndStoresSection
import com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.sections.GiftPackageSection
import com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.sections.OrderProductsSection
import com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.sections.ShippingNoteSection
import com.telnedex.beymen.v2.presentation.ui.components.ActionCard
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.utils.navigation.checkout.InstallmentOptionScreen
import com.telnedex.beymen.v2.presentation.utils.navigation.checkout.LocalHeights
import com.telnedex.beymen.v2.presentation.utils.navigation.checkout.NonInstallmentOptionScreen

/**
 * The opt-in is required because FlowColumn, used below, is marked with ExperimentalLayoutApi.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun StorePickupTab(
    viewModel: DeliveryInformationViewModel,
    navController: NavController,
    checkoutProductsProperties: CheckoutProductsProperties,
    addressList: List<AddressModel>?,
    onBillingAddressScrollPositionProvider: (Int) -> Unit,
    onNavigateAddShippingNote: () -> Unit = {},
    onNavigateAddGiftNote: () -> Unit = {},
) {
    // Context is captured here because the selection card and the get-together toggle closures are
    // built with it.
    val context = LocalContext.current
    val heights = LocalHeights.current
    // Each flow is collected only while the lifecycle is at least STARTED, and reading .value
    // subscribes this composable to recomposition.
    val pickupState = viewModel.storePickupUiState.collectAsStateWithLifecycle()
    val toAddressState = viewModel.deliveryToAddressUiState.collectAsStateWithLifecycle()
    val installmentState = viewModel.installmentUiState.collectAsStateWithLifecycle()
    // The value is read on every composition and shared by the billing field's text and its
    // selection-card closure.
    val selectedBillingAddress = viewModel.invoiceAddress.value

    // The dialog is composed in addition to the content below, so the sections stay composed
    // behind it while loading.
    if (pickupState.value.isLoading) {
        BeymenLoadingDialog()
    }

    // With Unit as the key, the effect runs once per entry into composition, so recompositions do
    // not send duplicate page views.
    LaunchedEffect(Unit) {
        BeymenApplication.analyticsV2.trackPageView(
            FireBasePageViewModel(
                "/storeaddress",
                BeymenApplication.clientPreferences.getUser(),
                BeymenApplication.clientPreferences.getUserProperty(),
                "",
                "",
                "",
                "",
                "",
                BeymenApplication.pageViewSource
            )
        )
    }
    // Each child is separated by 17.dp, and the Spacer at the end also takes part in that spacing.
    FlowColumn(
        verticalArrangement = Arrangement.spacedBy(17.dp)
    ) {
            // Cities and Stores Section
            val cities = pickupState.value.cities.map {
                // Only cities carry the two active flags, and isCargoActive is taken from
                // isAvailableForExternalSellers.
                StorePickupDropdownItem(
                    id = it.Id,
                    name = it.Name,
                    isCargoActive = it.isAvailableForExternalSellers,
                    isCityActive = it.isCityActive,
                )
            }

            // Store ids are read from ID, while city ids are read from Id. The two source models
            // name the field differently.
            val stores = pickupState.value.stores.map {
                // Store items set only id, name and address, so the active flags keep whatever
                // defaults StorePickupDropdownItem declares.
                StorePickupDropdownItem(
                    id = it.ID,
                    name = it.Name,
                    address = it.Address,
                )
            }
            // These values are read during composition, so they reflect the view model at the last
            // recomposition.
            val selectedCity = viewModel.selectedCity.value
            val selectedStore = viewModel.selectedStore.value
            val cityErrorMessage = viewModel.cityError.value
            val storeErrorMessage = viewModel.storeError.value

            // The city and store click handlers are closure objects built with the view model.
            CitiesAndStoresSection(
                cities = cities,
                stores = stores,
                cityValue = selectedCity,
                storeValue = selectedStore,
                errorSelectedCity = cityErrorMessage,
                errorSelectedStore = storeErrorMessage,
                onClickCityDropdownItem = StorePickupTabStorePickupTabClosure5x3(viewModel),
                onClickStoreDropdownItem = StorePickupTabStorePickupTabClosure5x4(viewModel),
            )

            // The order of the checks matters: for null, `?.isEmpty() == true` is false, so null
            // reaches the second branch. For example, emptyList() gives NoAddressField, null gives
            // nothing, and listOf(address) gives BillingAddressSection.
            if (addressList?.isEmpty() == true) {
                // Billing Address Container - Only show when no address exists (using existing address section)
                NoAddressField(
                    modifier = Modifier.onGloballyPositioned(
                        remember(onBillingAddressScrollPositionProvider) {
                            // remember keyed on the provider keeps one callback instance across
                            // recompositions and builds a new one only when a different provider
                            // is passed.
                            StorePickupTabStorePickupTabClosure5x5x1(onBillingAddressScrollPositionProvider)
                        }
                    ),
                    title = stringResource(R.string.txt_billing_address),
                )
            } else if (addressList == null) {
                // Nothing is shown while the address list is null
            } else {

                // Billing Address Section - Only show if addressList is not empty
                BillingAddressSection(
                    modifier = Modifier.onGloballyPositioned(
                        remember(onBillingAddressScrollPositionProvider) {
                            // Both billing branches report their placement through the same
                            // provider, so it gets a position from whichever field is shown.
                            StorePickupTabStorePickupTabClosure5x6x1(onBillingAddressScrollPositionProvider)
                        }
                    ),
                    fieldName = stringResource(R.string.billing_address_label_required),
                    value = selectedBillingAddress?.addressDescription,
                    errorBillingAddress = viewModel.invoiceAddressError.value,
                    placeHolder = stringResource(id = R.string.please_select_billing_address),
                    onAddNewAddressClick = StorePickupTabStorePickupTabClosure5x7(navController),
                    onSelectionCardClick = StorePickupTabStorePickupTabClosure5x8(
                        context,
                        navController,
                        selectedBillingAddress,
                        viewModel
                    ),
                )
            }

            // Shipping Note Section

            ShippingNoteSection(
                isShowShippingNoteActive = viewModel.cartResponse.value?.cart?.isShowShippingNoteActive,
                onNavigateAddShippingNote = onNavigateAddShippingNote,
            )

            // Gift Package Section
            GiftPackageSection(
                packetType = viewModel.packetType.value,
                checkoutProductsProperties = checkoutProductsProperties,
                isPickUp = true,
                onSelectedPacketType = StorePickupTabStorePickupTabClosure5x9(viewModel),
                onNavigateAddGiftNote = onNavigateAddGiftNote,
            )

        // isInstallmentAvailable drives three choices. When true, the description is null, the
        // installment label is shown and a tap opens InstallmentOptionScreen. When false, the
        // explanatory description and the non-installment label are shown, and a tap opens
        // NonInstallmentOptionScreen.
        ActionCard(
            title = stringResource(R.string.installment_option_card_section_title),
            description = if (installmentState.value.isInstallmentAvailable) null else stringResource(R.string.installment_option_card_section_description),
            navigateDescription = if (installmentState.value.isInstallmentAvailable) stringResource(R.string.installment_option_card_section_navigatipn_title) else stringResource(R.string.non_installment_option_card_section_navigatipn_title),
            icon = R.drawable.ic_installment_card,
            onClick = {
                if (installmentState.value.isInstallmentAvailable) {
                    // The state is read when the card is clicked, not when it is composed, so
                    // navigation uses the latest installment values.
                    val maxInstallmentCount = installmentState.value.maxInstallmentCount
                    // This is null when the cart response or cart is missing, and it is passed to
                    // the screen unchanged.
                    val totalAmount = viewModel.cartResponse.value?.cart?.totalAmountToBePaid
                    navController.navigate(
                        InstallmentOptionScreen(
                            totalPrice = totalAmount,
                            installmentCount = maxInstallmentCount
                        )
                    )
                } else {
                    // The non-installment screen receives the cart item list held in the
                    // installment state.
                    navController.navigate(
                        NonInstallmentOptionScreen(installmentState.value.nonInstallmentOptionCartItemModelList)
                    )
                }

            }
        )

            // Order Products Section
            OrderProductsSection(
                collection = OrderProductsCollection(
                    productCount = viewModel.cartResponse.value?.cart?.totalCount ?: 0,
                    promotionProducts = viewModel.cartResponse.value?.cart?.groupedPromotionProducts,
                    orderProducts = viewModel.cartResponse.value?.cart?.groupProducts
                ),
                isBeymenProductsGetTogether = viewModel.isSingleShipment(),
                allBeymenProductsType = toAddressState.value.allBeymenProductsType ?: CheckOutAllBeymenProductsType.DIFFERENT_DELIVERY,
                properties = checkoutProductsProperties,
                beymenProductsGetTogetherVisibility = false,
                onChangeBeymenProductsGetTogether = StorePickupTabStorePickupTabClosure5x11(
                    checkoutProductsProperties,
                    viewModel,
                    context
                )
            )
            // The products section above falls back to a count of 0 and to DIFFERENT_DELIVERY when
            // its values are null. This spacer then adds room equal to priceSummaryHeight after
            // the last section.
            Spacer(modifier = Modifier.height(heights.priceSummaryHeight))
    }
}
