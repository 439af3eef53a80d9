package com.telnedex.beymen.v2.presentation.basket.myfavourite

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * Shared no-op default for the favourites variant's position callback; label, offset and size are
 * ignored.
 */
internal object SortAndFilterSectionSortAndFilterSectionForFavouriteClosure2 :
        Function3<String, IntOffset, IntSize, Unit> {

    /**
     * Default position callback of the favourites sort and filter section; does nothing.
     */
    override fun invoke(
        label: String,
        offset: IntOffset,
        size: IntSize
    ) {

    }

}
