/*
 * Accepts a string and discards it, so callers get a (String) -> Unit that has no effect.
 */
package com.telnedex.beymen.v2.presentation.productlistv2.components

// No-op callback
internal object EvvinixBannerAdComponentEvvinixBannerAdComponentClosure2 : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
