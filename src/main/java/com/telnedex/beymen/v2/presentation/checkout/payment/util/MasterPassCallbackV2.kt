package com.telnedex.beymen.v2.presentation.checkout.payment.util

/**
 * Called with no arguments once a Masterpass step succeeds.
 */
interface MasterPassCallbackV2 {
    fun onSuccess()
}
