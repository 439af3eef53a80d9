/*
 * Click action for a single dropdown entry, holding the entry's option and the dropdown's shared
 * expanded state.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

import androidx.compose.runtime.MutableState
import com.telnedex.beymen.model.responses.preowned.AttributeOption

internal class ProductFeaturesSectionCategoryFieldClosure2x1x3x1x1(
    private val onClickDropDownItem: (AttributeOption) -> Unit,
    private val option: AttributeOption,
    private val isDropDownExpanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Collapses the menu first, so it is already closed when the selection callback receives
        // the option.
        isDropDownExpanded.value = false
        onClickDropDownItem(option)
    }
}
