/*
 * Handles a tap on an edited filter option by removing that option from its attribute through the
 * view model. For an attribute that is already selected, removal is gated on how many options are
 * unchecked.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import androidx.compose.runtime.State
import com.telnedex.beymen.model.responses.productListResponse.Attribute
import com.telnedex.beymen.model.responses.productListResponse.AttributeOptionListItem

internal class EditedFilterScreenEditedFilterScreenClosure4x1x1x1x1x1x1x1x1(
    private val viewModel: ProductListViewModel,
    private val filter: Map.Entry<Attribute, List<AttributeOptionListItem>>,
    private val option: AttributeOptionListItem,
    private val uiState: State<ProductListUiState>,
) : () -> Unit {

    override fun invoke() {
        // The == true check treats a null result like false, so it goes to the ungated branch.
        if (viewModel.isAttributeSelected(filter.key) == true) {
            // Number of unchecked options across all edited filters.
            val uncheckedCount = uiState.value.editedFiltersItem?.values?.filterNotNull()?.flatten()?.filterNotNull()
                ?.count { it.isChecked == false } ?: 0
            // Example: with 24 unchecked the option is removed; with 25 the tap does nothing.
            if (uncheckedCount < 25) {
                viewModel.removeAttributeOption(filter.key, option)
            }
        } else {
            viewModel.removeAttributeOption(filter.key, option)
        }
    }
}
