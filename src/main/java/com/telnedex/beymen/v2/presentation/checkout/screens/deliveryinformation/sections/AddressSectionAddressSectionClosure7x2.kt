/*
 * Renders the shipping-address sheet as a composable lambda and sends each address pick down one
 * of three paths, chosen from fast-delivery state. The State values are read when a click happens,
 * not when the sheet composes, so later changes count. Add and edit clicks set their MutableState
 * flags to true before they call the navigation lambdas, so code reading those flags after
 * navigation sees which action started it.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.sections

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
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
 * The add click always passes false, true, false to navigateToAddAddress. The edit click navigates
 * first and then passes the same address to onAddressSelected, while the sheet's own
 * onAddressSelected drops null addresses before forwarding.
 */
internal class AddressSectionAddressSectionClosure7x2(
    private val selectedAddress: AddressModel?,
    private val showFastInfoState: State<Boolean>,
    private val bigDataEventModel: BigDataEventModel?,
    private val infoDescription: String?,
    private val onAddressSelected: (AddressModel) -> Unit,
    private val navigateToAddAddress: (
        Boolean,
        Boolean,
        Boolean
    ) -> Unit,
    private val navigateToEditAddress: (AddressModel) -> Unit,
    private val initialSelectedAddress: MutableState<AddressModel?>,
    private val context: Context,
    private val fastSameLocationState: State<Boolean?>,
    private val isCheckedBeymenFastToggle: Boolean,
    private val onPostCheckDeliveryChanges: (AddressModel) -> Unit,
    private val onSelectedAddress: (AddressModel) -> Unit,
    private val onChangeFastToggle: () -> Unit,
    private val isFromAddAddressClick: MutableState<Boolean>,
    private val isFromEditAddressClick: MutableState<Boolean>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // When showFastInfoState is true, a pick opens a CampaignConditionsChangeSheet and does
        // not select at once. Its titles prefer the globalSettings values over string resources.
        // The second button toggles fast delivery, selects the address and dismisses all dialogs,
        // while the first dismisses only the top dialog.
        AddressSheet(
            addressType = AddressType.SHIPPING,
            bigDataEventModel = bigDataEventModel,
            initialSelectedAddress = initialSelectedAddress.value ?: selectedAddress,
            infoDescription = infoDescription,
            onSelectAddressClick = { address ->
                if (showFastInfoState.value) {
                    // Fast delivery info is shown: confirm the address change in a sheet first
                    MultipleComposeDialogManager.show(
                        context = context,
                        onDismiss = null,
                        content = {
                            CampaignConditionsChangeSheet(
                                title = BeymenApplication.clientPreferences.globalSettings.addressChangedPopupTittle
                                    ?: stringResource(R.string.addressChangedPopupTittle),
                                information = BeymenApplication.clientPreferences.globalSettings.fastOnUnsupportedAddressPopupText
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
                } else if (fastSameLocationState.value == false && isCheckedBeymenFastToggle && !showFastInfoState.value) {
                    // Reached only if fastSameLocationState is exactly false (null does not
                    // qualify), the captured toggle flag is true and fast info is hidden. This
                    // path selects nothing here and dismisses no dialog.
                    onPostCheckDeliveryChanges(address)
                } else {
                    // Every remaining case lands here, for example fastSameLocationState null or
                    // true, or the toggle off.
                    onSelectedAddress(address)
                    // Closes every dialog opened through the manager, including any confirmation
                    // sheet still stacked.
                    MultipleComposeDialogManager.dismissAll()
                }
            },
            onAddressSelected = { address -> address?.let(onAddressSelected) },
            onAddNewAddressClick = {
                isFromAddAddressClick.value = true
                navigateToAddAddress(false, true, false)
            },
            onEditClick = { address ->
                isFromEditAddressClick.value = true
                navigateToEditAddress(
                    address
                )
                onAddressSelected(address)
            }
        )
    }
}
