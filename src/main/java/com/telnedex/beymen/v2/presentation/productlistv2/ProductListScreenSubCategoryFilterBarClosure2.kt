/*
 * When invoked, draws SubCategoryFilterBar with the captured items, the selected index and the
 * selection callback, and passes nothing else.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import androidx.compose.runtime.Composable
import com.telnedex.beymen.model.responses.productListResponse.SubCategory

internal class ProductListScreenSubCategoryFilterBarClosure2(
    private val selectedIndex: Int,
    private val changed: Int,
    private val items: List<SubCategory>,
    private val onSelect: (Int) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SubCategoryFilterBar(items, selectedIndex, onSelect)
    }
}
