package com.telnedex.beymen.v2.presentation.checkout.payment.masterpass

import com.telnedex.beymen.v2.presentation.checkout.payment.util.MasterPassCallbackV2

/** Token yenileme için kullanılan boş (no-op) callback. */
class LinkToCardEmptyCallback : MasterPassCallbackV2 {
    /**
     * Does nothing after a token reset, so the link request is not retried on its own.
     */
    override fun onSuccess() {}
}
