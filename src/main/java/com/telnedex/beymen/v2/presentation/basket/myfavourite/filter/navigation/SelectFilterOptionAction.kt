/*
 * A click handler for one filter option that toggles its selection in the view model. It also
 * mirrors the change in editedAttributes under the current filter's display name: deselecting
 * removes the option, and selecting adds a checked copy.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.filter.navigation

import androidx.compose.runtime.mutableStateListOf
import com.telnedex.beymen.v2.data.model.response.favorite.AttributeOption
import com.telnedex.beymen.v2.data.model.response.favorite.Filter
import com.telnedex.beymen.v2.presentation.basket.myfavourite.FavouriteViewModel

internal class SelectFilterOptionAction(
    private val viewModel: FavouriteViewModel,
    private val filters: List<Filter>,
    private val item: AttributeOption
) : () -> Unit {

    override fun invoke() {
        // Filter option click action.
        val selectedIds = viewModel.selectedIds
        // isSelected is read before updateSelection, so it holds the pre-click state that both
        // updateSelection and the branch below rely on.
        val isSelected = item.id in selectedIds
        val selectedFilterName = filters.find {
            it.attribute?.friendlyUrl == viewModel.selectedFilterUrl()
        }?.attribute?.displayName.orEmpty()
        viewModel.updateSelection(item.id.orEmpty(), isSelected)

        if (isSelected) {
            viewModel.removeFromEditedFilters(selectedFilterName, item.id.orEmpty())
        } else {
            val filterAttributeOption = AttributeOption(
                id = item.id,
                valueText = item.valueText,
                isChecked = true,
                friendlyUrl = item.friendlyUrl
            )
            // The Elvis fallback runs only when no list exists yet for that name, because add
            // returns a non-null Boolean.
            viewModel.editedAttributes[selectedFilterName]?.add(filterAttributeOption)
                ?: run {
                    viewModel.editedAttributes[selectedFilterName] = mutableStateListOf(filterAttributeOption)
                }
        }
    }
}
