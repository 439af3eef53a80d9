/*
 * Counterpart of the APPROVE callback: it sets the discount approval status to DISAPPROVE and
 * ignores the checked value.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

import com.telnedex.beymen.v2.presentation.reborn.RebornApplicationFormViewModel

internal class RebornProductInformationScreenRebornProductInformationScreenClosure2x1x8x7(private val viewModel: RebornApplicationFormViewModel) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        viewModel.setDiscountApprovalStatus(DiscountApprovalStatus.DISAPPROVE)
    }

}
