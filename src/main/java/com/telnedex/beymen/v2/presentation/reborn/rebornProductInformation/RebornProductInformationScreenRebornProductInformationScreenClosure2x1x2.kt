/*
 * Forwards an attribute-option pick, as the attribute id and the chosen option, to the view
 * model's selectAttributeOption and makes no state change of its own.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

import com.telnedex.beymen.model.responses.preowned.AttributeOption
import com.telnedex.beymen.v2.presentation.reborn.RebornApplicationFormViewModel

internal class RebornProductInformationScreenRebornProductInformationScreenClosure2x1x2(
    private val viewModel: RebornApplicationFormViewModel
) : (Int, AttributeOption) -> Unit {
    override fun invoke(attributeId: Int, option: AttributeOption) {
        viewModel.selectAttributeOption(attributeId, option)
    }
}
