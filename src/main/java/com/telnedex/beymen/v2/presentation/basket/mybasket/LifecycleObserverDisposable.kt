/*
 * Serves as a DisposableEffect result that, on dispose, removes the given basket lifecycle
 * observer from the owner's lifecycle.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: BasketLifecycleObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
