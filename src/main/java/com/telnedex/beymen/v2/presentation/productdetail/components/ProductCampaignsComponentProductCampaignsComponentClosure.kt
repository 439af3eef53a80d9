/*
 * An empty callback object; invoking it has no effect.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components

internal object ProductCampaignsComponentProductCampaignsComponentClosure : () -> Unit {
    override fun invoke() { /* no-op */ }
}
