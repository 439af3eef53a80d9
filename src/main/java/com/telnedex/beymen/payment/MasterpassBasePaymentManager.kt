/*
 * Runs the Masterpass stored-card checkout through one shared instance, with the chosen card,
 * installment index, CVC field and 3D order code kept in companion fields. setSelectedCard writes
 * those four together. The Masterpass validation callback later reads masterPassInfo, the token,
 * the reference number and the order code from here to build the checkout request. makePayment
 * shows loading on the payment screen before the base payment, and openAgreement opens the
 * contract page for this method.
 */
package com.telnedex.beymen.payment

import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import pelriren.masterpass.attributes.MasterPassEditText
import pelriren.masterpass.data.MasterPassCard
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.ActivityPayment
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.model.MasterPassInfo
import com.telnedex.beymen.utils.AgreementType

class MasterpassBasePaymentManager(
    paymentMethodType: PaymentMethodTypes
) : BasePaymentManager(paymentMethodType) {

    companion object {
        val instance = MasterpassBasePaymentManager(PaymentMethodTypes.MasterpassPayment)

        val logTag = "MASTERPASSPAYMENTMANAGER"

        var savedCustomerId: String? = null

        var selectedMasterPassCard: MasterPassCard? = null

        var cardCvcInput: MasterPassEditText? = null

        var masterPassToken: String? = null
        var masterPassReferenceNo: String? = null

        /**
         * Created once and changed in place by the validation callback instead of being replaced,
         * so its values carry over between payments.
         */
        var masterPassInfo = MasterPassInfo()

        /**
         * Stays -1 until setSelectedCard stores a chosen installment.
         */
        var installmentIndex = -1

        /**
         * Empty until setSelectedCard runs; the validation callback copies it into the checkout
         * request.
         */
        var masterPass3dOrderCode = ""

        fun setSelectedCard(
            varSelectedMasterPassCard: MasterPassCard,
            selectedInstallmentIndex: Int,
            varCardCvc: MasterPassEditText,
            varOrderCode: String
        ) {
            selectedMasterPassCard = varSelectedMasterPassCard
            installmentIndex = selectedInstallmentIndex
            cardCvcInput = varCardCvc
            masterPass3dOrderCode = varOrderCode
        }

    }

    /**
     * Copies customerId after base setup. This savedCustomerId is separate from the credit card
     * manager's field of the same name.
     */
    override fun initialize(context: Context, fragmentActivity: FragmentActivity) {
        super.initialize(context, fragmentActivity)

        savedCustomerId = customerId
        Log.d(logTag, "Masterpass payment manager called init cost values.")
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
        Log.d(logTag, "Masterpass payment manager called make payment.")
    }

    /**
     * Same call as the Garanti one except for the "masterpass" key. Without an activity or context
     * it returns without doing anything.
     */
    fun openAgreement(agreementType: AgreementType) {
        val currentActivity = activity ?: return
        val context = instance.context ?: return
        NavigationHelper.openAgreementPage(
            currentActivity as ActivityPayment,
            context.getString(R.string.text_pay_contract), null, false, null,
            agreementType, "masterpass", "", instance.shippingAddress?.ID,
            instance.billingAddress?.ID, instance.pickupStore?.let { it.ID.toString() }
        )
    }

}
