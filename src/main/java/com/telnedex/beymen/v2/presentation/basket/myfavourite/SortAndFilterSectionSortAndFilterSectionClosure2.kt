package com.telnedex.beymen.v2.presentation.basket.myfavourite

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * Shared no-op default for the label, offset and size callback; the arguments are ignored.
 */
internal object SortAndFilterSectionSortAndFilterSectionClosure2 :
        Function3<String, IntOffset, IntSize, Unit> {

    /**
     * Default position callback of the sort and filter section; does nothing.
     */
    override fun invoke(label: String, offset: IntOffset, size: IntSize) {

    }

}
