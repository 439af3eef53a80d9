/*
 * Removes the background observer from the owner's lifecycle when the Compose effect is disposed,
 * so it gets no further start or stop events.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class ProductListScreenProductListScreenInvokeInlinedOnDisposeClosure5x1(
    val lifecycleOwner: LifecycleOwner,
    val observer: ProductListScreenProductListScreenBackgroundObserverClosure5x1
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
