package com.telnedex.beymen.v2.presentation.returnrequest.screens

import android.app.Activity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.telnedex.beymen.v2.presentation.returnrequest.contents.CargoContent

/**
 * Composable content for the cargo return section.
 */
internal class ReturnRequestScreenReturnRequestScreenClosure6x1x1x2x2(
    private val activity: Activity,
    private val viewModel: ReturnRequestViewModel,
    private val uiStateHolder: State<ReturnRequestUiState>
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if (changed and 11 != 2 || !composer.skipping) {

            // The selected cargo company comes from the delivery-option state, not the selected
            // cargo corporate state.
            CargoContent(
                addressList = uiStateHolder.value.addressList,
                activity = activity,
                selectedAddress = viewModel.selectedAddress,
                onSelectedAddressCallback = CargoAddressSelectedCallback(viewModel),
                selectedCargoCompany = viewModel.selectedDeliveryOption.value,
                composer = composer,
                changed = 584,
                default = 0
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
