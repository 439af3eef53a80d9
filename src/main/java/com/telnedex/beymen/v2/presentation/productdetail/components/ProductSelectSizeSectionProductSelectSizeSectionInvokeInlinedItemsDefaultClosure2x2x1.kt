/*
 * Maps every NewSize to null without reading it, giving one constant value wherever a (NewSize) ->
 * Any? is expected.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components

import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize

object ProductSelectSizeSectionProductSelectSizeSectionInvokeInlinedItemsDefaultClosure2x2x1 : Function1<NewSize, Any?> {
    override fun invoke(item: NewSize): Any? = null
}
