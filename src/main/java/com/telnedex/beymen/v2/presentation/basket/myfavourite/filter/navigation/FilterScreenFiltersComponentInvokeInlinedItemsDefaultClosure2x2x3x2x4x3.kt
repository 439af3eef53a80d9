package com.telnedex.beymen.v2.presentation.basket.myfavourite.filter.navigation

/**
 * An adapter to delegate an index of the List<T> to list items given [contentType]
 */
class FilterScreenFiltersComponentInvokeInlinedItemsDefaultClosure2x2x3x2x4x3(
        private val contentType: (Any?) -> Any?,
        private val items: List<Any?>
) : (Int) -> Any? {

    /**
     * Maps a list index to its content type; an index outside the items list throws.
     */
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return contentType(item)
    }
}
