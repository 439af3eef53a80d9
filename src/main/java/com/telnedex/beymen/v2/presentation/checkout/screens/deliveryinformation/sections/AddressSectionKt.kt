/*
 * Draws the shipping-address block of the checkout delivery step and, when billing differs from
 * shipping, a separate billing-address picker. AddressSection reads address objects that the add
 * and edit address screens leave in the client preferences, matches them against the current
 * address list by address text and description, writes the match into remembered selection state,
 * and then clears the stored entry so it is applied once. Depending on the list size it shows an
 * add-address prompt or a selection card. Tapping that card opens a dialog whose content receives
 * the shared state holders and callbacks. Navigation to the add and edit screens takes one of two
 * routes, chosen by the fast-checkout toggle.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.sections

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.data.model.response.availableReturnHomeLocation.AvailableCity
import com.telnedex.beymen.v2.presentation.address.util.AvailableCityAddressType
import com.telnedex.beymen.v2.presentation.basket.components.SectionTitle
import com.telnedex.beymen.v2.presentation.checkout.components.AddressCollection
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.InfoDescription
import com.telnedex.beymen.v2.presentation.ui.components.LabeledCheckbox
import com.telnedex.beymen.v2.presentation.ui.components.SelectionCard
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.theme.Color2B2B2B
import com.telnedex.beymen.v2.presentation.ui.theme.ErrorIconColor
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.MultipleComposeDialogManager
import com.telnedex.beymen.v2.presentation.utils.navigation.checkout.BigDataEventModel

/**
 * Parent-owned state comes in as plain values and leaves through the callbacks, so this composable
 * never changes the shipping or billing selection itself. The one exception is the remembered
 * selection copies, which are handed to the dialogs. Nullable flags such as checkedFastToggle and
 * isShowInfoDescription count as false when null.
 */
@Composable
fun AddressSection(

    navController: NavController,
    bigDataEventModel: BigDataEventModel? = null,
    address: AddressCollection,
    selectedAddress: AddressModel?,
    selectedBillingAddress: AddressModel?,
    errorBillingAddress: String? = null,
    isBillingSameAsShippingAddress: Boolean,
    isShowInfoDescription: Boolean? = null,
    checkedFastToggle: Boolean? = null,
    infoDescription: String? = null,
    availableCity: List<AvailableCity>? = null,
    availableCityAddressType: AvailableCityAddressType = AvailableCityAddressType.NONE,
    showAddressSheet: Boolean? = null,
    showAddAddressBottomSheetNotification: Boolean = false,
    isCheckedBeymenFastToggle: Boolean = false,
    isFastLocationSameAsSelected: Boolean? = null,
    onSelectSingleAddress: (AddressModel) -> Unit,
    onPostCheckDeliveryChanges: (AddressModel) -> Unit,
    onSelectedAddress: (AddressModel) -> Unit,
    onAddressSelected: (AddressModel) -> Unit,
    onCheckFastLocation: () -> Unit,
    onClearSelectedAddress: () -> Unit = {},
    onSelectedBillingAddress: (AddressModel) -> Unit,
    onChangeFastToggle: () -> Unit,
    onIsBillingSameAsShippingAddress: (Boolean) -> Unit,
    onBillingAddressScrollPositionProvider: (Int) -> Unit

) {
    // The context is used both to start the address screens and to attach the dialogs.
    val context = LocalContext.current
    val activity = LocalView.current
    // rememberUpdatedState lets dialog content that was built once, on a click, still read the
    // latest flag on later recompositions instead of the value captured when it was built. A null
    // input is stored as false.
    val showFastInfoState = rememberUpdatedState(isShowInfoDescription == true)

    // Unlike the flag above, null is kept as it is here, so dialog content can tell "unknown"
    // apart from false.
    val fastSameLocationState = rememberUpdatedState(isFastLocationSameAsSelected)

    // These objects are read again on every recomposition. A non-null value means an add or edit
    // flow stored an address that the effect below should select. The effect then sets the
    // preference to null so the same address is not applied again.
    val deliveryFromBottomSheetAddAddress =
        BeymenApplication.getClientPreferences().getObject(
            "deliveryFromBottomSheetAddAddress",
            AddressModel::class.java
        )

    val deliveryFromBottomSheetEditAddress =
        BeymenApplication.getClientPreferences().getObject(
            "deliveryFromBottomSheetEditAddress",
            AddressModel::class.java
        )

    val deliveryFromBottomSheetBillingAddAddress =
        BeymenApplication.getClientPreferences().getObject(
            "deliveryFromBottomSheetBillingAddAddress",
            AddressModel::class.java
        )

    // These three flags mark that an add, edit or billing-add flow was started. They are also
    // passed into the dialog content, and the effect below resets the add and edit flags once
    // their stored address has been consumed.
    val isFromAddAddressClick = remember {
        mutableStateOf(false)
    }

    val isFromEditAddressClick = remember {
        mutableStateOf(false)
    }

    val isFromAddBillingAddressClick = remember {
        mutableStateOf(false)
    }

    // This copy is seeded from selectedAddress only on first composition. The effect at the next
    // step keeps it in sync, and the preference matching can overwrite it. The dialogs' dismiss
    // handler and content both receive this holder.
    val initialSelectedAddress = remember {
        mutableStateOf<AddressModel?>(selectedAddress)
    }

    val initialSelectedBillingAddress = remember {
        mutableStateOf<AddressModel?>(selectedBillingAddress)
    }

    // remember alone would keep the first value, so this effect copies every later parent
    // selection into the holder.
    LaunchedEffect(selectedAddress) {
        initialSelectedAddress.value = selectedAddress
    }

    LaunchedEffect(selectedBillingAddress) {
        initialSelectedBillingAddress.value = selectedBillingAddress
    }

    val addressList = address.addressList

    // This effect runs on first composition and whenever the list or showAddressSheet changes. The
    // steps must stay in this order: showAddressSheet has to set the add flag before the add block
    // reads it in the same pass.
    LaunchedEffect(addressList, showAddressSheet) {

        if (showAddressSheet == true)
            isFromAddAddressClick.value = true

        // When exactly one address exists, it becomes both the shipping and the billing choice on
        // every run of this effect. For example, a refresh that shrinks the list to one entry
        // selects that entry.
        if (addressList != null && addressList.size == 1) {
            onSelectSingleAddress(addressList.single())
            onSelectedBillingAddress(addressList.single())
        }

        // find returns null when no entry has the same text and description. In that case the
        // billing selection copy is cleared rather than left unchanged.
        if (deliveryFromBottomSheetBillingAddAddress != null) {
            initialSelectedBillingAddress.value = addressList?.find {
                it.addressText == deliveryFromBottomSheetBillingAddAddress.addressText
                        && it.addressDescription == deliveryFromBottomSheetBillingAddAddress.addressDescription
            }
            BeymenApplication.getClientPreferences().putObject(
                "deliveryFromBottomSheetBillingAddAddress",
                null
            )
        }

        // The add flag is reset only when the list is non-empty and a stored address was present.
        // Otherwise it stays true, so a later run triggered by a new list can still pick up the
        // address.
        if (isFromAddAddressClick.value) {
            if (addressList != null && addressList.isNotEmpty()) {
                if (deliveryFromBottomSheetAddAddress != null) {
                    initialSelectedAddress.value = addressList.find {
                        it.addressText == deliveryFromBottomSheetAddAddress.addressText
                                && it.addressDescription == deliveryFromBottomSheetAddAddress.addressDescription
                    }
                    BeymenApplication.getClientPreferences().putObject(
                        "deliveryFromBottomSheetAddAddress",
                        null
                    )
                    isFromAddAddressClick.value = false
                }
            }
        }


        // Edit handling mirrors the add case. A match replaces the shipping selection copy, a miss
        // sets it to null, and the stored entry and flag are cleared only when both a list and a
        // stored address exist.
        if (isFromEditAddressClick.value) {
            if (addressList != null && addressList.isNotEmpty()) {
                if (deliveryFromBottomSheetEditAddress != null) {
                    val findedAddress = addressList.find {
                        it.addressText == deliveryFromBottomSheetEditAddress.addressText
                                && it.addressDescription == deliveryFromBottomSheetEditAddress.addressDescription
                    }

                    initialSelectedAddress.value = findedAddress

                    BeymenApplication.getClientPreferences().putObject(
                        "deliveryFromBottomSheetEditAddress",
                        null
                    )

                    isFromEditAddressClick.value = false
                }
            }
        }
    }

    // A null toggle value counts as disabled, which sends both navigation lambdas down the
    // non-fast route.
    val isFastCheckoutEnabled = checkedFastToggle == true

    // With fast checkout on, the edit screen opens together with the available cities, or an empty
    // list when none are given, and the address type's value. Otherwise the favorite-address
    // screen opens for the same address.
    val navigateToEditAddress: (AddressModel) -> Unit = { addressToEdit ->
        if (isFastCheckoutEnabled) {
            NavigationHelper.openAddressWithCities(
                context,
                true,
                true,
                addressToEdit,
                addressToEdit.isFavorite,
                ArrayList(availableCity ?: emptyList()),
                availableCityAddressType.value,
                false,
                false,
                false
            )
        } else
            NavigationHelper.openFavoriteAddress(
                context,
                addressToEdit.isFavorite,
                true,
                addressToEdit
            )
    }

    // The three booleans are forwarded in order: fast delivery, checkout delivery information,
    // billing. Every call in this file passes true, false, false. Only the fast-checkout route
    // also sends the city list and address type.
    val navigateToAddAddress: (Boolean, Boolean, Boolean) -> Unit =
        { isFromFastDelivery, isFromCheckoutDeliveryInformation, isFromBilling ->
            if (isFastCheckoutEnabled) {
                NavigationHelper.openAddressWithCities(
                    context,
                    false,
                    false,
                    null,
                    false,
                    ArrayList(availableCity ?: emptyList()),
                    availableCityAddressType.value,
                    isFromFastDelivery,
                    isFromCheckoutDeliveryInformation,
                    isFromBilling
                )
            } else
                NavigationHelper.openAddressFromDelivery(
                    context,
                    isFromFastDelivery,
                    isFromCheckoutDeliveryInformation,
                    isFromBilling,
                    false
                )
        }

    // A null list draws nothing for shipping, but the billing section below can still appear.
    if (addressList == null) {
        /// no placeholder state
    } else if (addressList.isEmpty()) {
        // After starting the add flow, any dialog open through ComposableDialogManager is
        // dismissed.
        NoAddressField(
            title = stringResource(id = R.string.shipping_address2),
            onAddNewAddressClick = {
                navigateToAddAddress(true, false, false)
                ComposableDialogManager.dismiss()
            }
        )
    } else if (addressList.size == 1) {
        // With one address, the card always shows that entry, whatever selectedAddress holds. The
        // dialog content here gets neither the notification flag nor the clear-selection callback.
        MultiAddressField(
            selectedAddress = addressList.single(),
            showAddressSheet = showAddressSheet ?: false,
            isBillingSameAsShipping = isBillingSameAsShippingAddress,
            onAddNewAddressClick = {
                navigateToAddAddress(true, false, false)
            },
            onIsBillingSameAsShippingAddress = { onIsBillingSameAsShippingAddress(it) },
            onSelectionCardClick = {
                onCheckFastLocation()
                MultipleComposeDialogManager.show(
                    context,
                    onDismiss = AddressSectionAddressSectionClosure7x1(initialSelectedAddress),
                    content = { AddressSectionAddressSectionClosure7x2(
                        selectedAddress,
                        showFastInfoState,
                        bigDataEventModel,
                        infoDescription,
                        onAddressSelected,
                        navigateToAddAddress,
                        navigateToEditAddress,
                        initialSelectedAddress,
                        context,
                        fastSameLocationState,
                        isCheckedBeymenFastToggle,
                        onPostCheckDeliveryChanges,
                        onSelectedAddress,
                        onChangeFastToggle,
                        isFromAddAddressClick,
                        isFromEditAddressClick
                    ).invoke() }
                )
            }
        )
    } else {
        // With two or more addresses, the card shows the parent's selectedAddress. When that is
        // null, the card shows only its label.
        MultiAddressField(
            selectedAddress = selectedAddress,
            showAddressSheet = showAddressSheet ?: false,
            isBillingSameAsShipping = isBillingSameAsShippingAddress,
            onAddNewAddressClick = {
                navigateToAddAddress(true, false, false)
            },
            onIsBillingSameAsShippingAddress = { onIsBillingSameAsShippingAddress(it) },
            onSelectionCardClick = {
                onCheckFastLocation()
                MultipleComposeDialogManager.show(
                    context,
                    onDismiss = AddressSectionAddressSectionClosure10x1(initialSelectedAddress),
                    content = { AddressSectionAddressSectionClosure10x2(
                        selectedAddress,
                        showFastInfoState,
                        bigDataEventModel,
                        showAddAddressBottomSheetNotification,
                        infoDescription,
                        onAddressSelected,
                        navigateToAddAddress,
                        navigateToEditAddress,
                        onClearSelectedAddress,
                        initialSelectedAddress,
                        context,
                        fastSameLocationState,
                        isCheckedBeymenFastToggle,
                        onPostCheckDeliveryChanges,
                        onSelectedAddress,
                        onChangeFastToggle,
                        isFromAddAddressClick,
                        isFromEditAddressClick
                    ).invoke() }
                )
            }
        )
    }

    // The billing picker appears only when billing is not the same as shipping.
    if (!isBillingSameAsShippingAddress) {
        // The offset is reported on every layout pass as the y coordinate relative to the parent,
        // truncated to whole pixels. This lets the caller scroll to the billing picker, for
        // example when errorBillingAddress is set.
        BillingAddressSection(
            Modifier
                .onGloballyPositioned { coordinates ->
                    onBillingAddressScrollPositionProvider(coordinates.positionInParent().y.toInt())
                },
            null,
            value = selectedBillingAddress?.addressDescription,
            errorBillingAddress = errorBillingAddress,
            placeHolder = stringResource(id = R.string.address_selection_select),
            onAddNewAddressClick = {
                NavigationHelper.openAddressFromDelivery(
                    context,
                    false,
                    false,
                    true,
                    false
                )
                ComposableDialogManager.dismiss()
            },
            onSelectionCardClick = {
                ComposableDialogManager.show(
                    context,
                    content = { AddressSectionAddressSectionClosure14x1(
                        context,
                        initialSelectedBillingAddress,
                        isFromAddBillingAddressClick,
                        selectedBillingAddress,
                        bigDataEventModel,
                        onSelectedBillingAddress
                    ).invoke() }
                )
            }
        )
    }
}

/**
 * Lays out the shipping header with its add-new-address action, the selection card, an optional
 * passive-city warning, and the billing-same-as-shipping checkbox. All actions are passed back
 * through callbacks.
 */
@Composable
fun MultiAddressField(
    modifier: Modifier = Modifier,
    selectedAddress: AddressModel? = null,
    isBillingSameAsShipping: Boolean,
    onAddNewAddressClick: () -> Unit = {},
    onSelectionCardClick: () -> Unit = {},
    showAddressSheet: Boolean = false,
    onIsBillingSameAsShippingAddress: (Boolean) -> Unit = {}
) {
    // When showAddressSheet becomes true, the card's click handler runs as if the card had been
    // tapped. Because the effect is keyed on the flag, it fires again only after the flag changes.
    // A value that stays true does not reopen the dialog.
    LaunchedEffect(showAddressSheet) {
        if (showAddressSheet)
            onSelectionCardClick()
    }

    Column(
        modifier = modifier
            .drawBehind { }
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        SectionTitle(
            title = stringResource(id = R.string.shipping_address2),
            endContent = {
                stringResource(id = R.string.add_new_address_title).also { actionText ->
                    Medium500Text(
                        modifier = Modifier.clickable(
                            onClick = remember(onAddNewAddressClick) {
                                // Keying remember on the callback keeps the same click lambda
                                // across recompositions until a different callback instance
                                // arrives.
                                AddressSectionMultiAddressFieldClosure6x1x1x1(onAddNewAddressClick)
                            }
                        ),
                        text = actionText,
                        color = Color2B2B2B,
                        fontSize = 12.sp,
                        textDecoration = TextDecoration.Underline,
                        lineHeight = 22.sp
                    )
                }
            }
        )

        Column(
            modifier = Modifier.padding(end = 17.dp, start = 17.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SelectionCard(
                value = selectedAddress?.addressDescription,
                label = stringResource(id = R.string.address_selection_select),
                onClick = onSelectionCardClick,
                errorText = null
            )
            Spacer(modifier = Modifier.height(8.dp))

            // Only an explicit false shows the warning, so a null isCityActive shows nothing. The
            // text comes from the global settings and becomes an empty string when absent.
            if (selectedAddress != null && selectedAddress.isCityActive == false){
                InfoDescription(
                    icon = R.drawable.ic_coupon_error,
                    iconTintColor = ErrorIconColor,
                    text = BeymenApplication.getClientPreferences()
                        .getGlobalSettings().warningOfPassiveCities.orEmpty()
                )
            }

            Spacer(modifier = Modifier.height(18.dp))

            // The checkbox only mirrors the parent's value. A toggle is reported upward, and the
            // parent decides whether the billing section appears.
            LabeledCheckbox(
                text = stringResource(id = R.string.billing_same_as_shipping),
                checked = isBillingSameAsShipping,
                onCheckedChange = onIsBillingSameAsShippingAddress

            )
        }
    }
}

/**
 * Shown when the address list is empty. It pairs a title and a "no address found" note with a
 * full-width add-address button.
 */
@Composable
fun NoAddressField(
    modifier: Modifier = Modifier,
    title: String,
    onAddNewAddressClick: () -> Unit = {}
) {
    Column(
        modifier = modifier
            .drawBehind { }
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        SectionTitle(
            title = title,
            information = stringResource(id = R.string.select_own_address_not_found)
        )

        // The button is always enabled, so a tap always reaches onAddNewAddressClick.
        stringResource(id = R.string.select_own_add_new_address).also { actionText ->
            BeymenButton(
                text = actionText,
                enabled = true,
                modifier = Modifier
                    .padding(horizontal = 18.dp)
                    .height(54.dp)
                    .fillMaxWidth(),
                textStyle = TextStyle(fontSize = 16.sp, letterSpacing = 1.sp),
                fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                onClick = onAddNewAddressClick
            )
        }
    }
}
