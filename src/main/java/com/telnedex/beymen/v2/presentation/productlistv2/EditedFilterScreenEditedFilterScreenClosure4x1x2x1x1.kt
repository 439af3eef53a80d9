/*
 * Applies edited filters when the user leaves the edit screen. If the edited map differs from the
 * oldEditedList snapshot, it shows the filter, then pushes every unchecked option into the view
 * model's selection state. It resets price bounds where needed and refreshes the products. An
 * unchanged map skips all of this, and the back-stack pop runs in both cases.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.telnedex.beymen.model.responses.productListResponse.Attribute
import com.telnedex.beymen.model.responses.productListResponse.AttributeOptionListItem
import kotlinx.coroutines.flow.StateFlow

internal class EditedFilterScreenEditedFilterScreenClosure4x1x2x1x1(
    private val viewModel: ProductListViewModel,
    private val navController: NavHostController,
    private val uiState: StateFlow<ProductListUiState>,
    private val oldEditedList: MutableState<Map<Attribute, List<AttributeOptionListItem?>?>?>,
) : () -> Unit {

    override fun invoke() {
        if (uiState.value.editedFiltersItem != oldEditedList.value) {
            viewModel.setFilterVisible(true)
            val productListViewModel = viewModel
            val editedFiltersItem = productListViewModel.uiStateFlow.value.editedFiltersItem
            if (editedFiltersItem != null) {
                for ((key, value) in editedFiltersItem) {
                    val friendlyUrl = key.friendlyUrl
                    // Selected attributes record unchecked values in selectedAttributes, while
                    // other attributes prune them from pendingFilters. Both branches clear
                    // isChecked on the option in getSelectedFilter that has the same id, and do
                    // nothing if no id matches.
                    if (productListViewModel.isAttributeSelected(key) == true) {
                        if (value != null) {
                            for (option in value.filterNotNull().filter { it.isChecked == false }) {
                                // The add happens only if an entry already exists for this
                                // friendlyUrl; a null option value is added as an empty string.
                                productListViewModel.selectedAttributes[friendlyUrl]?.add(option.value ?: "")
                                productListViewModel.getSelectedFilter()?.attributeOptionList
                                    ?.firstOrNull { it.id == option.id }
                                    ?.isChecked = false
                            }
                        }
                    } else {
                        val pendingFilters = productListViewModel.pendingFilters
                        if (value != null) {
                            for (option in value.filterNotNull().filter { it.isChecked == false }) {
                                productListViewModel.getSelectedFilter()?.attributeOptionList
                                    ?.firstOrNull { it.id == option.id }
                                    ?.isChecked = false
                                val productAttributes = pendingFilters[friendlyUrl]
                                if (productAttributes != null) {
                                    // An entry that is already empty is dropped, not edited. A
                                    // non-empty entry loses only this option's value and can
                                    // become empty, which the check after the loop cleans up.
                                    if (productAttributes.isEmpty()) {
                                        pendingFilters.remove(key.friendlyUrl)
                                    } else {
                                        productAttributes.remove(option.value ?: "")
                                    }
                                }
                            }
                        }
                        if (pendingFilters[friendlyUrl].isNullOrEmpty()) {
                            pendingFilters.remove(friendlyUrl)
                        }
                    }
                    // For the "fiyat" attribute, only the first option is tested; if it is
                    // unchecked, both MIN and MAX prices are reset.
                    if (friendlyUrl == "fiyat") {
                        if (value?.firstOrNull()?.isChecked == false) {
                            productListViewModel.resetPrice(PriceType.MIN)
                            productListViewModel.resetPrice(PriceType.MAX)
                        }
                    }
                }
            }
            // A single refresh runs after all attributes are processed.
            productListViewModel.refreshProducts(true)
        }
        navController.popBackStack()
    }
}
