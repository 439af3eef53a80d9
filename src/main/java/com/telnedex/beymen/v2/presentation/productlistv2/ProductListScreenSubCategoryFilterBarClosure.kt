package com.telnedex.beymen.v2.presentation.productlistv2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.telnedex.beymen.model.responses.productListResponse.SubCategory

internal class ProductListScreenSubCategoryFilterBarClosure(
    private val selectedIndex: Int,
    private val items: List<SubCategory>,
    private val onSelect: (Int) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        val list = items
        val selected = selectedIndex
        val select = onSelect
        val size = list.size
        // Reads the item to enforce the index range but reports no content type.
        val contentType: (Int) -> Any? = { itemIndex -> list[itemIndex]; null }
        val itemContent = { scope: LazyItemScope, index: Int, composer: Composer, changed: Int ->
            var dirty = changed
            if ((changed and 0x6) == 0) dirty = dirty or (if (composer.K(scope)) 0x4 else 0x2)
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.d(index)) 0x20 else 0x10)
            if (composer.o(
                    dirty and 0x1,
                    (dirty and 0x93) != 0x92
                )
            ) {
                val text = list[index].subCategoryDisplayName
                val isSelected = index == selected
                composer.v(413866900)
                // The click lambda is remembered and recreated only when onSelect or the index changes
                val invalid = composer.y(select) or
                        (((dirty and 0x70) xor 0x30) > 32 && composer.d(index) || (dirty and 0x30) == 32)
                var value = composer.w()
                // An empty slot on first composition also forces the lambda to be created and
                // stored.
                if (invalid || value == Composer.Companion.a) {
                    value = { select(index) }
                    composer.p(value)
                }
                val onClick = value as () -> Unit
                composer.J()
                SubCategoryFilterItem(text, isSelected, onClick, composer, 0)
            } else {
                composer.D()
            }
        }
        // Items are given no key, so each row is identified by position only.
        lazyRow.items(size, null, contentType, ComposableLambdaImpl(-1091073711, itemContent, true))
    }
}
