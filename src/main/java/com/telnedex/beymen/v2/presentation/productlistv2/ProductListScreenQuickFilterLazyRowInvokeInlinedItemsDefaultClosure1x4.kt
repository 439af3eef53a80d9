/*
 * Draws one quick-filter card for each lazy-row index and handles its click. Clicking the card
 * whose valueText is "Tümünü Gör" checks only the quick filters with the same value as that card
 * and unchecks all others. Any other card toggles its own check and reports an add or a remove.
 * Every click then passes the card's filter to onFilterSelected.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.telnedex.beymen.model.AttributeOptionList

class ProductListScreenQuickFilterLazyRowInvokeInlinedItemsDefaultClosure1x4(
    private val items: List<AttributeOptionList>,
    private val quickFilterList: List<AttributeOptionList>,
    private val onTrackExistingQuickFilterForSearch: (String) -> Unit,
    private val onTrackAddQuickFilterForSearch: (String, String) -> Unit,
    private val onTrackRemoveQuickFilterForSearch: (String, String) -> Unit,
    private val onFilterSelected: (AttributeOptionList) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val filter = items[index]
        QuickFilterCard(
            Modifier,
            filter,
            {
                if (it.valueText == "Tümünü Gör") {
                    quickFilterList.forEach { quickFilter ->
                        quickFilter.isChecked = quickFilter.value == it.value
                    }
                    onTrackExistingQuickFilterForSearch(it.valueText)
                } else {
                    // A null isChecked counts as false, so the first click on such a filter checks
                    // it.
                    filter.isChecked = !(filter.isChecked ?: false)
                    if (filter.isChecked == true) {
                        // A null valueText is sent as an empty string, and the list text already
                        // includes this toggle.
                        onTrackAddQuickFilterForSearch(it.valueText ?: "", quickFilterList.toString())
                    } else {
                        onTrackRemoveQuickFilterForSearch(it.valueText ?: "", quickFilterList.toString())
                    }
                }
                onFilterSelected(filter)
            }
        )
    }
}
