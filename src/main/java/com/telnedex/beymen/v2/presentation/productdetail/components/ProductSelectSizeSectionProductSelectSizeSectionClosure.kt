/*
 * A shared no-op size callback: invoking it with any NewSize does nothing and returns Unit.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components

import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize

internal object ProductSelectSizeSectionProductSelectSizeSectionClosure : Function1<NewSize, Unit> {
    override fun invoke(size: NewSize) = Unit
}
