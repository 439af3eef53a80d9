package com.telnedex.beymen.v2.presentation.productlistv2

import androidx.compose.foundation.layout.s
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.telnedex.beymen.model.AttributeOptionList

/**
 * Draws one quick filter card and handles its click, updating checked state and reporting add,
 * remove or show-all actions.
 */
class ProductListScreenQuickFilterLazyRowInvokeInlinedItemsDefaultClosure1x4(
    private val items: List<AttributeOptionList>,
    private val quickFilterList: List<AttributeOptionList>,
    private val onTrackExistingQuickFilterForSearch: (String) -> Unit,
    private val onTrackAddQuickFilterForSearch: (String, String) -> Unit,
    private val onTrackRemoveQuickFilterForSearch: (String, String) -> Unit,
    private val onFilterSelected: (AttributeOptionList) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // Scope and index bits are only computed when the caller passed no change information for
        // them.
        if ((changed and 0x6) == 0) dirty = dirty or (if (composer.K(scope)) 0x4 else 0x2)
        if ((changed and 0x30) == 0) dirty = dirty or (if (composer.d(index)) 0x20 else 0x10)
        // Skips the card when nothing relevant changed and the composer allows skipping.
        if (composer.o(
                dirty and 0x1,
                (dirty and 0x93) != 0x92
            )
        ) {
            val filter = items[index]
            QuickFilterCard(
                Modifier.s(),
                filter,
                {
                    // The "Tümünü Gör" entry checks only the quick filter whose value matches it
                    // and unchecks all others.
                    if (it.valueText == "Tümünü Gör") {
                        quickFilterList.forEach { quickFilter ->
                            quickFilter.isChecked = quickFilter.value == it.value
                        }
                        onTrackExistingQuickFilterForSearch(it.valueText)
                    } else {
                        // A null checked state counts as unchecked, so the first click checks it.
                        filter.isChecked = !(filter.isChecked ?: false)
                        if (filter.isChecked == true) {
                            // Missing value text is reported as an empty string; the filter list
                            // is passed as its string form.
                            onTrackAddQuickFilterForSearch(it.valueText ?: "", quickFilterList.toString())
                        } else {
                            onTrackRemoveQuickFilterForSearch(it.valueText ?: "", quickFilterList.toString())
                        }
                    }
                    onFilterSelected(filter)
                },
                composer,
                70,
                0
            )
        } else {
            composer.D()
        }
    }
}
