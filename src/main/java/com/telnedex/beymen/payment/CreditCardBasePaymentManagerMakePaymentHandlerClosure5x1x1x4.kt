/*
 * Receives the outcome of a Masterpass transaction validation for the credit card flow and passes
 * the returned token to the shared credit card manager, which submits its stored checkout request.
 */
package com.telnedex.beymen.payment

import android.util.Log
import pelriren.masterpass.results.ValidateTransactionResult
import com.telnedex.beymen.utils.MasterPassManager
import com.telnedex.beymen.utils.MasterpassTransactionCallback
import java.util.ArrayList

class CreditCardBasePaymentManagerMakePaymentHandlerClosure5x1x1x4 : MasterpassTransactionCallback {

    override fun onStatusReceived(
        masterpassUserStatus: MasterPassManager.MasterpassUserStatus,
        list: ArrayList<*>?
    ) {

    }

    /**
     * Needs a non-null result and masterPassInfo. The reference number is stored first.
     * submitWithToken is called with calledFromMasterpass false, so it adds no masterpass3dValues.
     */
    override fun onValidated(result: ValidateTransactionResult?) {
        CreditCardBasePaymentManager.masterPassInfo!!.referenceNo = result!!.refNo
        val token = result.token

        CreditCardBasePaymentManager.instance.submitWithToken(
            false,
            token,
            CreditCardBasePaymentManager.instance.checkOutRequest
        )
    }

    /**
     * Only clears loading; no checkout request is sent.
     */
    override fun onError() {
        Log.i("MasterpassError", "purchase and register")
        CreditCardBasePaymentManager.instance.hideLoading()
    }


}
