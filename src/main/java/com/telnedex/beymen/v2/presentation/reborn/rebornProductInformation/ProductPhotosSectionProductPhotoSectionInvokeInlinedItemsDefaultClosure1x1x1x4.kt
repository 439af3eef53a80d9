/*
 * Turns an item-based content-type function into an index-based one by reading items[index] first.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

class ProductPhotosSectionProductPhotoSectionInvokeInlinedItemsDefaultClosure1x1x1x4(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
