/*
 * Runs the credit card checkout on top of BasePaymentManager through one shared instance, while
 * companion fields keep card entry values, Masterpass data and the 3D order code between screens
 * and callbacks. After a Masterpass transaction is validated, submitWithToken copies the token and
 * order code into the checkout request, shows loading and starts PaymentManager.checkOut.
 * showPaymentResult then either shows a dialog that can't be cancelled for an order result of type
 * 1, or shows the error message on the UI thread. The companion values are static, so they keep
 * their last assignment from one payment to the next.
 */
package com.telnedex.beymen.payment

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.util.Log
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import pelriren.masterpass.attributes.MasterPassEditText
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.BaseActivity
import com.telnedex.beymen.model.CheckOutRequest
import com.telnedex.beymen.model.CheckOutResponseContainer
import com.telnedex.beymen.model.CreditCardOption
import com.telnedex.beymen.model.MasterPassInfo
import com.telnedex.beymen.model.RequestCreditCardModel
import com.telnedex.beymen.utils.PaymentManager
import com.telnedex.beymen.v2.presentation.splash.PaymentDialogClickListener
import handlers.CheckOutCallback

class CreditCardBasePaymentManager(paymentMethodType: PaymentMethodTypes) :
    BasePaymentManager(paymentMethodType) {

    /**
     * Calls the base initialization before copying customerId, so the companion's savedCustomerId
     * gets the value as it stands after base setup.
     */
    override fun initialize(context: Context, fragmentActivity: FragmentActivity) {
        super.initialize(context, fragmentActivity)

        savedCustomerId = customerId
        Log.d(logTag, "Credit card payment manager called.")
    }

    override fun makePayment() {
        super.makePayment()
        Log.d(logTag, "Credit card payment manager called make payment.")
    }

    /**
     * Acts only when an activity is attached. A result with orderResultType 1 opens the dialog and
     * returns, so errorMessage is ignored in that case. Every other case, including a null
     * response or result, falls through to errorMessage. That message is shown on the UI thread,
     * and a null errorMessage shows nothing.
     */
    fun showPaymentResult(response: CheckOutResponseContainer?, errorMessage: String?) {
        val currentActivity = activity
        if (currentActivity != null) {
            if (response != null) {
                val result = response.result
                if (result != null && result.orderResultType == 1) {
                    val builder = AlertDialog.Builder(currentActivity)
                    // Back press and outside touches can't dismiss the dialog, so the positive
                    // button, wired to PaymentDialogClickListener with code 2, is the only way
                    // out.
                    builder.setCancelable(false)
                    builder.setMessage(result.additionalErrorMessage)
                    builder.setPositiveButton(
                        instance.context?.getString(R.string.complete_payment),
                        PaymentDialogClickListener(currentActivity, 2)
                    )

                    val dialog = builder.create()
                    dialog.show()

                    // An AlertDialog creates its buttons only in show(), so the caps setting is
                    // applied after it. Turning off all-caps keeps the label in the casing of the
                    // string resource.
                    val buttonPositive = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    buttonPositive.isAllCaps = false
                    val buttonNegative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                    buttonNegative.isAllCaps = false
                    return
                }
            }

            if (errorMessage != null) {
                currentActivity.runOnUiThread { showMessage(errorMessage) }
            }
        }
    }

    /**
     * Does nothing without an attached activity, which must be a BaseActivity for the loading
     * cast. The token goes into masterPassInfo when that is set. For Masterpass calls it also goes
     * into masterpass3dValues under "token", with a null token sent as an empty string. The
     * request then takes the companion's order code and masterPassInfo, and loading is shown
     * before checkOut runs with CheckOutCallback code 1.
     */
    fun submitWithToken(
        calledFromMasterpass: Boolean,
        token: String?,
        checkOutRequest: CheckOutRequest
    ) {
        val currentActivity = activity
        if (currentActivity != null) {
            masterPassInfo?.transactionToken = token
            checkOutRequest.masterPass3dOrderCode =
                masterPass3dOrderCode
            if (calledFromMasterpass) {
                checkOutRequest.masterpass3dValues = mapOf("token" to token.orEmpty())
            }

            currentActivity.runOnUiThread { (currentActivity as BaseActivity).showLoading() }
            checkOutRequest.masterPassInfo = masterPassInfo
            PaymentManager.checkOut(
                checkOutRequest,
                CheckOutCallback(
                    currentActivity,
                    1
                )
            )
        }
    }

    /**
     * Ignores a null activity; otherwise the activity must be a BaseActivity.
     */
    fun hideLoading() {
        val currentActivity = activity
        if (currentActivity != null) {
            (currentActivity as BaseActivity).hideLoading()
        }
    }

    companion object {
        /**
         * Shared manager whose activity, context and checkOutRequest the Masterpass validation
         * callback reads.
         */
        val instance = CreditCardBasePaymentManager(PaymentMethodTypes.CreditCardPayment)

        val logTag = "CCPAYMENTMANAGER"

        var creditCardKey = "credit_card"

        var selectedCardNumber = ""

        var expireDate: String? = null
        var saveCardEnabled: Boolean = false
        var installmentEnabled: Boolean = false
        var cardNumberInput: MasterPassEditText? = null
        var cardCvcInput: MasterPassEditText? = null
        var cardHolderInput: EditText? = null
        var saveCardCheckBox: CheckBox? = null
        var requestCreditCardModel: RequestCreditCardModel? = null


        var savedCustomerId: String? = null
        var cardHolderName: String? = null
        var cardNumber: String? = null
        var cardCvv: String? = null
        var expiryMonth: String? = null
        var expiryYear: String? = null

        /** Month and year last picked in the expiry date picker, which opens on them again. */
        var selectedMonth: String? = null
        var selectedYear: String? = null
        /**
         * Written by submitWithToken and by the validation callback, whose !! needs this set
         * before onValidated runs.
         */
        var masterPassInfo: MasterPassInfo? = null
        var selectedCreditCardOption: CreditCardOption? = null
        var cardBrand: String? = null
        var creditCardOption: CreditCardOption? = null


        /**
         * Starts empty; submitWithToken copies it into every checkout request it sends.
         */
        var masterPass3dOrderCode = ""
    }


}
