/*
 * Turns the result of loading the stored payment account info into a status check. Only a final
 * result starts the check. Its token and reference number, either of which may be null, go to
 * checkMasterPass, together with a listener that carries the same fragment and values.
 */
package com.telnedex.beymen.useraccountupdate

import com.telnedex.beymen.model.MasterPassInfo
import com.telnedex.beymen.utils.MasterPassManager
import com.telnedex.beymen.utils.PaymentUtilsListener

class CheckForMasterPassListener(private val fragment: UserAccountUpdateFragment) :
    PaymentUtilsListener<MasterPassInfo?> {
    override fun onUtilsResult(masterPassInfo: MasterPassInfo?, errorCode: String?, isFinal: Boolean) {
        // Non-final results are ignored and errorCode is never read.
        if (isFinal) {
            val token = masterPassInfo?.token
            val referenceNo = masterPassInfo?.referenceNo
            val listener = CheckMasterPassStatusListener(fragment, token, referenceNo)
            MasterPassManager.getInstance().services.checkMasterPass(token, referenceNo, listener)
        }
    }
}
