/*
 * No-op callback: success does nothing, so whoever passes it gets no follow-up action.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.masterpass

import com.telnedex.beymen.v2.presentation.checkout.payment.util.MasterPassCallbackV2

/** Boş (no-op) callback. */
class MasterPassManagerV2RegisterCardOnServiceErrorClosure2x2 : MasterPassCallbackV2 {
    override fun onSuccess() {}
}
