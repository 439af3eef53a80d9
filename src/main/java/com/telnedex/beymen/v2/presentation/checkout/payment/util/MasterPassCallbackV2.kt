package com.telnedex.beymen.v2.presentation.checkout.payment.util

/**
 * Called with no arguments once a Masterpass step succeeds; a failure is ignored unless overridden.
 */
interface MasterPassCallbackV2 {
    fun onSuccess()

    fun onError() {}
}
