/*
 * Wraps an InternalCategoryItem call as a parameterless composable, holding its five arguments so
 * the same row can be drawn again later.
 */
package com.telnedex.beymen.v2.presentation.categories.components

import androidx.compose.runtime.Composable
import com.telnedex.beymen.model.StyleInfo

/**
 * Recomposes an [InternalCategoryItem] with the captured arguments.
 */
internal class InternalCategoryScreenInternalCategoryItemClosure3(
    private val imageUrl: String?,
    private val displayName: String?,
    private val styleInfo: StyleInfo?,
    private val isHasSubCategory: Boolean,
    private val onClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are passed by position, so their order must match InternalCategoryItem's
        // parameter order.
        InternalCategoryItem(imageUrl, displayName, styleInfo, isHasSubCategory, onClick)
    }
}
