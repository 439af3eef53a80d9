/*
 * On success, calls the manager's getCards with false; the manager reference is the only state it
 * holds.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.masterpass

import com.telnedex.beymen.v2.presentation.checkout.payment.util.MasterPassCallbackV2

/** [MasterPassManagerV2.getCards]'ı onSuccess'te tetiklemek için adapter. */
class MasterPassManagerV2GetCardsOnServiceErrorClosure1x2(
    private val manager: MasterPassManagerV2
) : MasterPassCallbackV2 {
    override fun onSuccess() {
        manager.getCards(false)
    }
}
