/*
 * Suspending handler that chooses a scroll target from the view model's error states and animates
 * the ScrollState there with smoothScrollTo. It reads the current scroll value, the stored
 * billing-address offset and the screen density, and changes nothing but the scroll position.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

import com.telnedex.beymen.v2.presentation.utils.smoothScrollTo

// Scrolls to the area of the first field that shows an error.
internal class DeliveryInformationScreenDeliveryInformationScreenClosure4x1(
    private val scrollState: ScrollState,
    private val billingAddressScrollPosition: MutableIntState,
    private val density: Density,
    private val viewModel: DeliveryInformationViewModel
) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        // Returns early when the view is already at the top or at the billing-address offset, so
        // neither resting point starts a new scroll.
        if (scrollState.value == 0 || scrollState.value == billingAddressScrollPosition.intValue)
            return

        val errorOnTop =
            viewModel.cityError.value.isNullOrEmpty() && viewModel.storeError.value.isNullOrEmpty()
        if (!errorOnTop) {
            scrollState.smoothScrollTo(0)
        } else {
            if (!viewModel.genericError.value.isNullOrEmpty()) {
                scrollState.smoothScrollTo(0)
            } else if (!viewModel.addressError.value.isNullOrEmpty() || !viewModel.invoiceAddressError.value.isNullOrEmpty()) {
                // Targets 112dp below the billing-address offset; for example, an offset of 400 at
                // density 2 gives 400 + 224 = 624 px.
                scrollState.smoothScrollTo(
                    billingAddressScrollPosition.intValue + 112.dp.run { with(density) { roundToPx() } }
                )
            }
        }
    }
}
