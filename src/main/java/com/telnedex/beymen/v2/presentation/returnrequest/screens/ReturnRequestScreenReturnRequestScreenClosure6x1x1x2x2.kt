/*
 * Composes the cargo return content from the UI state's address list and the view model's
 * selections. It passes a callback that stores a newly picked address back into selectedAddress.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.telnedex.beymen.v2.presentation.returnrequest.contents.CargoContent

internal class ReturnRequestScreenReturnRequestScreenClosure6x1x1x2x2(
    private val activity: Activity,
    private val viewModel: ReturnRequestViewModel,
    private val uiStateHolder: State<ReturnRequestUiState>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        run {

            CargoContent(
                addressList = uiStateHolder.value.addressList,
                activity = activity,
                selectedAddress = viewModel.selectedAddress,
                onSelectedAddressCallback = CargoAddressSelectedCallback(viewModel),
                selectedCargoCompany = viewModel.selectedDeliveryOption.value
            )
        }
    }
}
