/*
 * Builds the map of attributes to options that the edited-filter screen lists, and then navigates
 * to that screen. It combines the view model's selectedAttributes and pendingFilters with the
 * filters currently in uiState. It also appends a price-range entry when a minimum or maximum
 * price is set. Both private helpers walk every FiltersItem, keep only attributes whose
 * friendlyUrl has an entry in the given map, and set isChecked on the option objects they return.
 * Those option objects are the ones held in uiState's filters, so the flag changes there as well.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import androidx.navigation.NavHostController

import com.telnedex.beymen.model.responses.productListResponse.Attribute
import com.telnedex.beymen.model.responses.productListResponse.AttributeOptionListItem
import com.telnedex.beymen.model.responses.productListResponse.FiltersItem
import com.telnedex.beymen.utils.PriceFormatter

import java.math.BigDecimal

internal class FilterScreenFilterScreenClosure3x3(
    private val viewModel: ProductListViewModel,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // Keys are attribute friendlyUrl values and values are option values, matching the lookups
        // in the helpers.
        val newseçilenFilter = viewModel.selectedAttributes
        val hasSelectedFilters = newseçilenFilter.isNotEmpty()
        val bottomSheetFilters = viewModel.pendingFilters
        val uiState = viewModel.uiState
        // Three cases: selected and pending filters are merged, selected-only keeps the options
        // outside the selection, and pending-only keeps the options inside the pending choice.
        if (hasSelectedFilters) {
            if (bottomSheetFilters.isNotEmpty()) {
                val productListAttributes =
                    getProductListAttributesV2(
                        filters = uiState.value.filters.filterNotNull(),
                        selectedItems = bottomSheetFilters,
                    )
                val nonSelectedFilters =
                    findFilterValueIdsNotIn(
                        existingFilters = uiState.value.filters.filterNotNull(),
                        filterMap = newseçilenFilter,
                    )
                // In a map plus operation the right side wins on equal keys, so for an attribute
                // present in both maps the options from nonSelectedFilters replace the pending
                // ones.
                uiState.value.editedFiltersItem = productListAttributes + nonSelectedFilters
            } else {
                // Example: selected renk to [a] over options a, b, c yields renk to [b, c].
                // Attributes absent from the map are dropped.
                val newEditedFiltersItem =
                    findFilterValueIdsNotIn(
                        existingFilters = uiState.value.filters.filterNotNull(),
                        filterMap = newseçilenFilter,
                    )
                uiState.value.editedFiltersItem = newEditedFiltersItem
            }

        } else {

            // With no selected attributes, only options whose value appears in pendingFilters are
            // kept; an empty pendingFilters gives an empty map.
            val newEditedFiltersItem =
            getProductListAttributesV2(
                filters = uiState.value.filters.filterNotNull(),
                selectedItems = bottomSheetFilters,
            )
            uiState.value.editedFiltersItem = newEditedFiltersItem
        }
        // Both are text and must parse as decimals when not blank, because BigDecimal throws
        // NumberFormatException otherwise.
        val minPriceText = uiState.value.minPrice
        val maxPriceText = uiState.value.maxPrice
        // If editedFiltersItem is null, the safe calls yield null, no price entry is added, and
        // null is stored back.
        if (!minPriceText.isNullOrBlank() || !maxPriceText.isNullOrBlank()) {
            // The price range is added as an extra entry to the already edited filters
            val newEditedFiltersItem = uiState.value.editedFiltersItem?.toMutableMap()?.apply {
                val rangeText = when {

                    // Both bounds were typed by the user, so both are formatted directly.
                    !minPriceText.isNullOrBlank() &&
                            !maxPriceText.isNullOrBlank() ->
                        PriceFormatter.formatPrice(BigDecimal(minPriceText)) + " - " +
                                PriceFormatter.formatPrice(BigDecimal(maxPriceText))


                    // Only a minimum was typed, so the upper bound comes from customFilters'
                    // priceFilter max. This text starts with a space, which the other cases lack.
                    !minPriceText.isNullOrBlank() ->
                        " ${PriceFormatter.formatPrice(BigDecimal(minPriceText))} - " +
                                PriceFormatter.formatPrice(uiState.value.customFilters?.priceFilter?.max?.let { BigDecimal(it) })


                    // Only a maximum was typed, so the lower bound falls back to priceFilter min.
                    !maxPriceText.isNullOrBlank() ->
                        PriceFormatter.formatPrice(uiState.value.customFilters?.priceFilter?.min?.let { BigDecimal(it) }) +
                                " - " + PriceFormatter.formatPrice(BigDecimal(maxPriceText))

                    else -> null
                }

                // A single checked option carries the formatted range as its value under the price
                // attribute.
                put(
                    Attribute("fiyat", "Fiyat"),
                    listOf(
                        AttributeOptionListItem(isChecked = true, value = rangeText)
                    )
                )
            }
            // The mutable copy replaces the earlier map, so the price entry is added on top of
            // whichever branch filled it.
            uiState.value.editedFiltersItem = newEditedFiltersItem
        }

        // Navigation runs last, so editedFiltersItem already includes the price entry when the
        // route opens.
        navController.navigate(EditedFilterRoute)
    }
}

// Marks the options whose value is among the selected values and groups them by attribute
private inline fun getProductListAttributesV2(
    filters: List<FiltersItem>,
    selectedItems: Map<String, List<String>>,
): LinkedHashMap<Attribute, List<AttributeOptionListItem>> =
    filters.mapNotNull { filtersItem ->
        filtersItem.attribute?.let { attribute ->
            attribute.friendlyUrl?.let { friendlyUrl ->
                selectedItems[friendlyUrl]?.let { selectedValues ->
                    filtersItem.attributeOptionList?.let { options ->
                        options.filter { it.value != null && selectedValues.contains(it.value) }
                            .onEach { it.isChecked = true }
                            .takeIf { it.isNotEmpty() }
                            ?.let { attribute to it.toMutableList() }
                    }
                }
            }
        }
    }.toMap(LinkedHashMap<Attribute, List<AttributeOptionListItem>>())

// Marks the options whose value is not among the given values and groups them by attribute
private inline fun findFilterValueIdsNotIn(
    existingFilters: List<FiltersItem>,
    filterMap: Map<String, List<String>>,
): LinkedHashMap<Attribute, List<AttributeOptionListItem>> =
    existingFilters.mapNotNull { filtersItem ->
        filtersItem.attribute?.let { attribute ->
            attribute.friendlyUrl?.let { friendlyUrl ->
                filterMap[friendlyUrl]?.let { values ->
                    filtersItem.attributeOptionList?.let { options ->
                        options.filter { it.value != null && !values.contains(it.value) }
                            .onEach { it.isChecked = true }
                            .takeIf { it.isNotEmpty() }
                            ?.let { attribute to it.toMutableList() }
                    }
                }
            }
        }
    }.toMap(LinkedHashMap<Attribute, List<AttributeOptionListItem>>())
