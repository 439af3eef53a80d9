/*
 * Adapts the callback interface so that success reruns the manager's MasterPass status check; it
 * holds only the manager given at construction.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.masterpass

import com.telnedex.beymen.v2.presentation.checkout.payment.util.MasterPassCallbackV2

/**
 * onSuccess'te [MasterPassManagerV2.checkMasterPassStatus]'u yeniden çağıran callback.
 */
class MasterPassManagerV2CheckMasterPassStatusOnServiceErrorClosure1x1(
    private val manager: MasterPassManagerV2
) : MasterPassCallbackV2 {
    override fun onSuccess() {
        manager.checkMasterPassStatus()
    }
}
