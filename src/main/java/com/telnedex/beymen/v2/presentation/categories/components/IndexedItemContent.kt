package com.telnedex.beymen.v2.presentation.categories.components

/**
 * Maps a list index to the content type of the item at that index.
 */
class IndexedItemContent<T : Any>(
    private val contentType: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Throws if the index is outside the list, so the count given to the list must match
        // items.size.
        return contentType(items[index])
    }
}
