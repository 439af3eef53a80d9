/*
 * Handles a change of the fast-delivery toggle, reading uiState, addressList and the view model's
 * cart only when invoked. Checking it while uiState marks fast delivery unavailable only raises a
 * notification tagged TOGGLE_CHANGE. Checking it otherwise switches to fast mode and turns on
 * useSameAddress. Unchecking it either opens a confirmation dialog or switches back to classic
 * mode.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import android.content.Context
import androidx.compose.runtime.State
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

internal class DeliveryToAddressTabDeliveryToAddressTabClosure8x1x2(
    private val viewModel: DeliveryInformationViewModel,
    private val addressList: List<AddressModel>?,
    private val context: Context,
    private val uiState: State<DeliveryToAddressUiState>
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        when {
            // This case must come before the plain isChecked case, so an unavailable fast delivery
            // leaves the delivery mode unchanged.
            isChecked && uiState.value.isFastDeliveryUnavailable -> {
                viewModel.setNotification(true, FastDeliveryNotificationSource.TOGGLE_CHANGE)
            }

            isChecked -> {
                viewModel.setDeliveryMode(isFastMode = true, fromSelectedCityBottomSheet = true)
                // Only a list of exactly one address keeps the current selection; a null or empty
                // list, or one with two or more addresses (say three), clears both the selected
                // and the delivery address.
                if (addressList.isNullOrEmpty() || addressList.size > 1) {
                    viewModel.setSelectedAddress(null)
                    viewModel.deliveryAddress.value = null
                }
                viewModel.useSameAddress.value = true
            }

            !isChecked -> {
                // Turning fast delivery off asks for confirmation while the cart still holds fast-delivery items
                val fastDeliveryCount = viewModel.cartResponse.value?.cart?.fastDeliveryCount ?: 0
                if (fastDeliveryCount > 0) {
                    ComposableDialogManager.show(
                        context,
                        content = { DeliveryToAddressTabDeliveryToAddressTabClosure8x1x2x1(viewModel).invoke() }
                    )
                } else {
                    viewModel.setDeliveryMode(isFastMode = false, fromSelectedCityBottomSheet = true)
                }
            }

            else -> {
                viewModel.setDeliveryMode(isFastMode = false, fromSelectedCityBottomSheet = true)
            }
        }
    }
}
