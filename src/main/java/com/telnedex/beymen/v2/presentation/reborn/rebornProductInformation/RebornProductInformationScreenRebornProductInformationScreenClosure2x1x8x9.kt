/*
 * Callback that stores the chosen payment settings in the product info state and clears the
 * payment option error in the same copy, so both change in one assignment.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

import com.telnedex.beymen.model.responses.preowned.PaymentSettings
import com.telnedex.beymen.v2.presentation.reborn.RebornApplicationFormViewModel

internal class RebornProductInformationScreenRebornProductInformationScreenClosure2x1x8x9(private val viewModel: RebornApplicationFormViewModel) : (PaymentSettings) -> Unit {
    override fun invoke(settings: PaymentSettings) {
        viewModel.productInfoState.value = viewModel.productInfoState.value.copy(
            paymentOption = settings,
            errorPaymentOption = null
        )
    }
}
