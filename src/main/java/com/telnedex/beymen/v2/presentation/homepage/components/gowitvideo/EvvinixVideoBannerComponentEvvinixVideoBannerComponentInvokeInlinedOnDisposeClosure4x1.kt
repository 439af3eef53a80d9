/*
 * Undoes a lifecycle subscription when a Compose DisposableEffect leaves composition. dispose
 * removes the held observer from the owner's lifecycle, so that observer gets no later events.
 */
package com.telnedex.beymen.v2.presentation.homepage.components.gowitvideo

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class EvvinixVideoBannerComponentEvvinixVideoBannerComponentInvokeInlinedOnDisposeClosure4x1(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
