/*
 * Boolean callback that sets the view model's discount approval status to APPROVE, whatever
 * checked value it is given.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

import com.telnedex.beymen.v2.presentation.reborn.RebornApplicationFormViewModel

internal class RebornProductInformationScreenRebornProductInformationScreenClosure2x1x8x6(private val viewModel: RebornApplicationFormViewModel) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        viewModel.setDiscountApprovalStatus(DiscountApprovalStatus.APPROVE)
    }
}
