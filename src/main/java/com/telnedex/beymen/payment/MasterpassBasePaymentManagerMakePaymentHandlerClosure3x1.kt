/*
 * Completes a Masterpass stored-card payment once the transaction is validated. The result's
 * reference number and token go into the shared MasterpassBasePaymentManager.masterPassInfo, which
 * is attached with the 3D order code to the given checkout request, and PaymentManager.checkOut
 * starts with CheckOutCallback code 3. The constructor's activity is used only to hide loading on
 * error.
 */
package com.telnedex.beymen.payment

import androidx.fragment.app.FragmentActivity
import pelriren.masterpass.results.ValidateTransactionResult
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.activity.ActivityPayment
import com.telnedex.beymen.activity.BaseActivity
import com.telnedex.beymen.model.CheckOutRequest
import com.telnedex.beymen.utils.MasterPassManager
import com.telnedex.beymen.utils.MasterpassTransactionCallback
import com.telnedex.beymen.utils.PaymentManager
import handlers.CheckOutCallback
import java.util.ArrayList

class MasterpassBasePaymentManagerMakePaymentHandlerClosure3x1(
    val checkOutRequest: CheckOutRequest,
    val activity: FragmentActivity?
) :
    MasterpassTransactionCallback {

    override fun onStatusReceived(
        masterpassUserStatus: MasterPassManager.MasterpassUserStatus,
        list: ArrayList<*>?
    ) {

    }

    /**
     * Needs a non-null result. The result's reference number is written first. When the Craftgate
     * Masterpass setting is on, the token and reference number stored in the manager replace it.
     * The transaction token always comes from the result.
     */
    override fun onValidated(result: ValidateTransactionResult?) {
        MasterpassBasePaymentManager.masterPassInfo.referenceNo = result!!.refNo
        val token = result.token

        with(MasterpassBasePaymentManager) {
            // The Craftgate flow sends the stored Masterpass token and reference number
            if (BeymenApplication.getClientPreferences().getGlobalSettings().isCraftgateMasterpassActive) {
                masterPassInfo.token = masterPassToken
                masterPassInfo.referenceNo = masterPassReferenceNo
            }
            masterPassInfo.transactionToken = token
            checkOutRequest.masterPassInfo = masterPassInfo
            checkOutRequest.masterPass3dOrderCode =
                masterPass3dOrderCode

            // Checkout starts only when the manager has an activity. Here loading is shown only
            // for a BaseActivity that is not an ActivityPayment, because makePayment shows it for
            // ActivityPayment.
            instance.activity?.let {
                val currentActivity = instance.activity
                if (currentActivity != null && currentActivity !is ActivityPayment && currentActivity is BaseActivity) {
                    currentActivity.showLoading()
                }
                PaymentManager.checkOut(
                    checkOutRequest,
                    CheckOutCallback(
                        it,
                        3
                    )
                )
            }
        }
    }

    /**
     * Uses the constructor's activity, not the manager's one, and it must be a BaseActivity.
     */
    override fun onError() {
        (activity as BaseActivity).hideLoading()
    }

}
