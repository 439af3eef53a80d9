package com.telnedex.beymen.v2.presentation.productReview.productReviewChoice

// Maps a list index to the content type of the item at that index
class IndexedContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<ProductReviewChoice>
) : (Int) -> Any? {
    /**
     * The index must be below items.size; it relies on the list count given to items().
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
