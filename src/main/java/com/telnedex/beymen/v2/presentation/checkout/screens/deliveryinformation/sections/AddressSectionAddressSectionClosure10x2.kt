/*
 * Renders the shipping address sheet and routes each user action in it to callbacks supplied by
 * the caller. Picking an address branches on fast-delivery state. If the fast info flag is set, a
 * confirmation sheet opens, and its confirm button flips the fast toggle, applies the address and
 * closes all dialogs. If fastSameLocationState is false while the fast toggle is checked, the
 * address goes to the delivery-check callback instead. Otherwise it is applied directly. The add
 * and edit actions set flags in MutableStates the caller holds before they navigate, which records
 * which flow was started.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.sections

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.presentation.ui.sheets.address.AddressSheet
import com.telnedex.beymen.v2.presentation.ui.sheets.address.AddressType
import com.telnedex.beymen.v2.presentation.ui.sheets.checkout.CampaignConditionsChangeSheet
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.MultipleComposeDialogManager
import com.telnedex.beymen.v2.presentation.utils.navigation.checkout.BigDataEventModel

/**
 * initialSelectedAddress, isFromAddAddressClick and isFromEditAddressClick are MutableState
 * holders shared with the caller and read or written here. The plain Booleans and strings are
 * fixed at construction and change only when a new instance is built.
 */
internal class AddressSectionAddressSectionClosure10x2(
    private val selectedAddress: AddressModel?,
    private val showFastInfoState: State<Boolean>,
    private val bigDataEventModel: BigDataEventModel?,
    private val showAddAddressBottomSheetNotification: Boolean,
    private val infoDescription: String?,
    private val onAddressSelected: (AddressModel) -> Unit,
    private val navigateToAddAddress: (Boolean, Boolean, Boolean) -> Unit,
    private val navigateToEditAddress: (AddressModel) -> Unit,
    private val onClearSelectedAddress: () -> Unit,
    private val initialSelectedAddress: MutableState<AddressModel?>,
    private val context: Context,
    private val fastSameLocationState: State<Boolean?>,
    private val isCheckedBeymenFastToggle: Boolean,
    private val onPostCheckDeliveryChanges: (AddressModel) -> Unit,
    private val onSelectedAddress: (AddressModel) -> Unit,
    private val onChangeFastToggle: () -> Unit,
    private val isFromAddAddressClick: MutableState<Boolean>,
    private val isFromEditAddressClick: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The onAddressSelected, add and edit lambdas are remembered, keyed on the callbacks they
        // call, so they keep their identity across recompositions until a key changes.
        // onAddressSelected also drops null addresses. onSelectAddressClick is not remembered and
        // is rebuilt on each composition.
        AddressSheet(
            addressType = AddressType.SHIPPING,
            bigDataEventModel = bigDataEventModel,
            // An address picked earlier in this sheet takes precedence over the passed one
            initialSelectedAddress = initialSelectedAddress.value ?: selectedAddress,
            showAddAddressBottomSheetNotification = showAddAddressBottomSheetNotification,
            infoDescription = infoDescription,
            onAddressSelected =
                remember(onAddressSelected) { { address: AddressModel? -> address?.let(onAddressSelected) } },
            onSelectAddressClick = { address: AddressModel ->
                if (showFastInfoState.value) {
                    // Ask for confirmation in a bottom sheet before applying the change
                    MultipleComposeDialogManager.show(
                        context = context,
                        content = {
                            CampaignConditionsChangeSheet(
                                title =
                                    BeymenApplication.getClientPreferences().globalSettings.addressChangedPopupTittle
                                        ?: stringResource(R.string.addressChangedPopupTittle),
                                information =
                                    BeymenApplication.getClientPreferences().globalSettings.fastOnUnsupportedAddressPopupText
                                        ?: stringResource(R.string.fastOnUnsupportedAddressPopupText),
                                secondButtonText = stringResource(R.string.beymen_fast_first_button_bottom_sheet),
                                firstButtonText = stringResource(R.string.turn_back),
                                secondButtonOnClick = {
                                    onChangeFastToggle()
                                    onSelectedAddress(address)
                                    MultipleComposeDialogManager.dismissAll()
                                },
                                firstButtonOnClick = { MultipleComposeDialogManager.dismissTop() }
                            )
                        }
                    )
                } else if (
                    fastSameLocationState.value == false &&
                    isCheckedBeymenFastToggle &&
                    !showFastInfoState.value
                ) {
                    // Reached only when fastSameLocationState is exactly false and the toggle is
                    // checked. A null value does not match, so, for example, null with the toggle
                    // checked falls to the else branch. Unlike the other branches, this one leaves
                    // open dialogs in place.
                    onPostCheckDeliveryChanges(address)
                } else {
                    // This is the default path, also taken when the toggle is unchecked or
                    // fastSameLocationState is true or null: the address is applied and every open
                    // dialog is closed.
                    onSelectedAddress(address)
                    MultipleComposeDialogManager.dismissAll()
                }
            },
            onAddNewAddressClick =
                remember(navigateToAddAddress) {
                    {
                        // The flag is set before navigating, so it is already true when the
                        // add-address screen returns. The three Booleans are passed in the fixed
                        // order false, true, false.
                        isFromAddAddressClick.value = true
                        navigateToAddAddress(false, true, false)
                    }
                },
            onEditClick =
                remember(navigateToEditAddress, onAddressSelected, onClearSelectedAddress) {
                    { address: AddressModel ->
                        isFromEditAddressClick.value = true
                        // Three steps run in this order: open the edit screen, report the address
                        // as selected, then clear the selected address. All three are caller
                        // callbacks, so their combined effect depends on the caller.
                        navigateToEditAddress(address)
                        onAddressSelected(address)
                        onClearSelectedAddress()
                    }
                }
        )
    }
}
