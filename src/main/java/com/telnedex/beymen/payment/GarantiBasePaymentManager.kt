/*
 * Runs the Garanti Pay checkout through a single private instance reached with getInstance().
 * makePayment shows loading on the payment screen before the base payment runs, and openAgreement
 * opens the contract page for this method. garantiPayId is filled by the make-payment callback
 * when it launches the external payment app.
 */
package com.telnedex.beymen.payment

import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.ActivityPayment
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.utils.AgreementType

class GarantiBasePaymentManager(
    paymentMethodType: PaymentMethodTypes
) : BasePaymentManager(paymentMethodType) {

    companion object {
        private val instance =
            GarantiBasePaymentManager(PaymentMethodTypes.GarantiPayment)

        fun getInstance() = instance

        val logTag = "GPAYMANAGERTAG"

        var garantiPayId: String? = null
    }

    override fun initialize(context: Context, fragmentActivity: FragmentActivity) {
        super.initialize(context, fragmentActivity)

        Log.d(logTag, "Garanti payment manager called for init cost values.")
    }

    /**
     * The attached activity must be an ActivityPayment; loading is shown before the base
     * makePayment starts.
     */
    override fun makePayment() {
        if (activity != null) {
            (activity as ActivityPayment).showLoading()
        }

        super.makePayment()
        Log.d(logTag, "Garanti payment manager called for make payment.")
    }

    /**
     * Returns without doing anything when there is no activity or context. It passes the contract
     * title, the agreement type, the "garanti_pay" key and the IDs of the shipping address,
     * billing address and pickup store. Each ID is null when its item is absent, and the store ID
     * is passed as a string.
     */
    fun openAgreement(agreementType: AgreementType) {
        val currentActivity = activity ?: return
        val context = getInstance().context ?: return
        NavigationHelper.openAgreementPage(
            currentActivity as ActivityPayment,
            context.getString(R.string.text_pay_contract), null, false, null,
            agreementType, "garanti_pay", "", getInstance().shippingAddress?.ID,
            getInstance().billingAddress?.ID, getInstance().pickupStore?.let { it.ID.toString() }
        )
    }

}
