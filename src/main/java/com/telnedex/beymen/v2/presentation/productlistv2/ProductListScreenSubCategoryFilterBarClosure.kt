/*
 * Fills a lazy row with one SubCategoryFilterItem for each subcategory. Each item shows its
 * display name, is highlighted when its index equals selectedIndex, and calls onSelect with its
 * index when clicked.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import com.telnedex.beymen.model.responses.productListResponse.SubCategory

internal class ProductListScreenSubCategoryFilterBarClosure(
    private val selectedIndex: Int,
    private val items: List<SubCategory>,
    private val onSelect: (Int) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        val size = items.size
        // Every item's content type is null, but the lookup still throws for an out-of-range
        // index.
        val contentType: (Int) -> Any? = { itemIndex -> items[itemIndex]; null }
        lazyRow.items(size, null, contentType) { index ->
            // The click lambda is remembered and recreated only when onSelect or the index changes
            val onClick = remember(onSelect, index) { { onSelect(index) } }
            SubCategoryFilterItem(items[index].subCategoryDisplayName, index == selectedIndex, onClick)
        }
    }
}
