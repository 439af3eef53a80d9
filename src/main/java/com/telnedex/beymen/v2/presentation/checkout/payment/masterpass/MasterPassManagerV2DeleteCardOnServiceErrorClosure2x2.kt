/*
 * On success, reruns card deletion on the manager for the card id captured at construction, so the
 * same card is targeted every time.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.masterpass

import com.telnedex.beymen.v2.presentation.checkout.payment.util.MasterPassCallbackV2

/** [MasterPassManagerV2.deleteCard]'ı onSuccess'te tetiklemek için adapter. */
class MasterPassManagerV2DeleteCardOnServiceErrorClosure2x2(
    private val manager: MasterPassManagerV2,
    private val cardId: String
) : MasterPassCallbackV2 {
    override fun onSuccess() {
        manager.deleteCard(cardId)
    }
}
