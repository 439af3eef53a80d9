/*
 * Callback whose onSuccess calls the manager's resetPin, so a step that takes a
 * MasterPassCallbackV2 can run resetPin once it succeeds.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.masterpass

import com.telnedex.beymen.v2.presentation.checkout.payment.util.MasterPassCallbackV2

internal class MasterPassManagerV2ResetPinOnServiceErrorClosure1x1(
    private val masterPassManager: MasterPassManagerV2,
) : MasterPassCallbackV2 {
    override fun onSuccess() {
        masterPassManager.resetPin()
    }
}
