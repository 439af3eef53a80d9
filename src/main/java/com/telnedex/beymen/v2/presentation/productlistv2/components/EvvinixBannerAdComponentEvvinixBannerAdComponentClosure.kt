/*
 * Ignores the string it receives, serving wherever a do-nothing (String) -> Unit callback is
 * needed.
 */
package com.telnedex.beymen.v2.presentation.productlistv2.components

// No-op callback
internal object EvvinixBannerAdComponentEvvinixBannerAdComponentClosure : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
