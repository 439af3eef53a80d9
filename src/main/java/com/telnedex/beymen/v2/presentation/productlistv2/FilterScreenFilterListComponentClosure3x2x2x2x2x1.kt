/*
 * Handles a tap on one filter option, in one of two modes chosen by isSelectedExcluding. In
 * excluding mode, selectedAttributes under the filter's friendlyUrl holds the excluded values.
 * Unchecking an option adds its value there, and checking it removes the value. In both cases the
 * selected filter is replaced with a copy in which that option's isChecked is flipped. In the
 * other mode, pendingFilters holds the chosen values, isChecked is flipped in place, and a listing
 * analytics event is sent. Every applied change ends with refreshProducts(true) and then
 * syncCheckedOptions(attributes).
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import com.telnedex.beymen.model.responses.productListResponse.AttributeOptionListItem
import com.telnedex.beymen.model.responses.productListResponse.FiltersItem
import com.telnedex.beymen.v2.analytics.bigdata.ListingStep
import com.telnedex.beymen.v2.analytics.bigdata.ListingType
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class FilterScreenFilterListComponentClosure3x2x2x2x2x1(private val isSelectedExcluding: Boolean?, private val option: AttributeOptionListItem, private val viewModel: ProductListViewModel, private val attributes: List<AttributeOptionListItem>) : () -> Unit {
    override fun invoke() {
        if (isSelectedExcluding == true) {
            // An isChecked of null falls to the else branch and is treated as unchecked.
            if (option.isChecked == true) {
                // At most 25 options may be excluded at once
                val selectedCount = viewModel.getSelectedFilter()?.attributeOptionList?.count { it.isChecked == false } ?: 0
                // The check counts options that are already unchecked. With 25 excluded, a tap on
                // a checked option does nothing at all: no refresh and no sync.
                if (selectedCount < 25) {
                    // If no list exists for this key, ?.add skips silently, but the copy below
                    // still marks the option unchecked. A null option value is stored as "".
                    viewModel.selectedAttributes[viewModel.getSelectedFilter()?.attribute?.friendlyUrl]
                        ?.add(option.value ?: "")


                    // The filter is rebuilt rather than edited in place: only the option with a
                    // matching id is recreated with isChecked false, and every other option keeps
                    // its original instance.
                    viewModel.setSelectedFilter(viewModel.getSelectedFilter()?.let { selectedFilter ->
                        FiltersItem(
                            selectedFilter.attribute,
                            selectedFilter.attributeOptionList?.map { opt -> if (opt.id == option.id) AttributeOptionListItem(opt.valueText, opt.value, opt.id, false) else opt }
                        )
                    })
                    viewModel.refreshProducts(true)
                    viewModel.syncCheckedOptions(attributes)
                }
            } else {
                // Re-including an option has no limit check.
                viewModel.selectedAttributes[viewModel.getSelectedFilter()?.attribute?.friendlyUrl]?.remove(option.value)
                viewModel.setSelectedFilter(viewModel.getSelectedFilter()?.let { selectedFilter ->
                    FiltersItem(
                        selectedFilter.attribute,
                        selectedFilter.attributeOptionList?.map { opt -> if (opt.id == option.id) AttributeOptionListItem(opt.valueText, opt.value, opt.id, true) else opt }
                    )
                })
                viewModel.refreshProducts(true)
                viewModel.syncCheckedOptions(attributes)
            }
        } else {
            // At most 25 options may be selected at once
            val selectedCount = viewModel.getSelectedFilter()?.attributeOptionList?.count { it.isChecked == true } ?: 0
            // At 25 checked options a tap meant to check another returns early; unchecking still
            // goes through.
            if (selectedCount >= 25 && viewModel.pendingFilters[viewModel.getSelectedFilter()?.attribute?.friendlyUrl]?.contains(option.value) != true) return
            // Whether a tap checks or unchecks an option depends on membership in pendingFilters,
            // not on option.isChecked.
            if (viewModel.pendingFilters[viewModel.getSelectedFilter()?.attribute?.friendlyUrl]?.contains(option.value) == true) {
                val attr = viewModel.getSelectedFilter()?.attribute
                viewModel.getSelectedFilter()?.attributeOptionList?.find { it.id == option.id }?.isChecked = false
                viewModel.pendingFilters[attr?.friendlyUrl]?.apply {
                    // A list with two or more values loses only this value, while a single-value
                    // list drops the whole key, so no empty list stays behind. For example,
                    // ["a","b"] becomes ["b"] when "a" is tapped, and ["a"] removes the key.
                    if (this.isNotEmpty() && size != 1) remove(option.value ?: "") else viewModel.pendingFilters.remove(attr?.friendlyUrl)
                }
            } else {
                val attr = viewModel.getSelectedFilter()?.attribute
                // When attr is null the value is still added to pendingFilters, but no option is
                // marked checked.
                viewModel.pendingFilters.getOrPut(attr?.friendlyUrl ?: "") { SnapshotStateList() }
                    .add(option.value ?: "")
                if (attr != null) {
                    viewModel.getSelectedFilter()?.attributeOptionList?.find { it.id == option.id }
                        ?.isChecked = true
                }
            }
            viewModel.refreshProducts(true)

            val userModel = viewModel.clientPreferences.user
            val step = ListingStep.LISTING
            val type = ListingType.QUICK_SEARCH
            // The event reads the current uiState. It uses the second part of the sort option, ""
            // when none is selected, 0 when the count is null, and top12Ids with null entries
            // removed.
            val identifier = viewModel.uiState.value.selectedSortOption?.second ?: ""
            val totalProductCount = viewModel.uiState.value.totalItemCount ?: 0
            val categoryTree = viewModel.uiState.value.title
            val productIdentifiers = viewModel.uiState.value.top12Ids?.filterNotNull()
            viewModel.bigDataManager.trackListing(userModel,step, type, identifier, totalProductCount, categoryTree, productIdentifiers)
            // The early return at the 25-item limit skips this sync and the refresh.
            viewModel.syncCheckedOptions(attributes)
        }
    }
}
