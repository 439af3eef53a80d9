/*
 * Content-type function that returns null for any item passed to it.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

object ProductPhotosSectionProductPhotoSectionInvokeInlinedItemsDefaultClosure1x1x1x1 : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
