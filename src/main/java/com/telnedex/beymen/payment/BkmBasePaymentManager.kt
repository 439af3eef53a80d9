/*
 * Runs a BKM Express payment using the checkout state inherited from BasePaymentManager.
 * submitBkmPayment fills in the checkout request and sends it, and a successful response supplies
 * a BkmTokenModel, which is stored and used to launch the BEX SDK flow. When the SDK reports
 * success, the token id completes the payment on the server, and that result goes to analytics and
 * then to the success screen. Cancellation, SDK failure and a failed server call each show a
 * message and hide the loading indicator. Because this is a singleton object, bkmToken and
 * checkoutContainer stay set between payments.
 */
package com.telnedex.beymen.payment

import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.lantefen.mobil.bexflowsdk.base.BEXPaymentListener
import com.lantefen.mobil.bexflowsdk.base.BEXStarter
import com.lantefen.mobil.bexflowsdk.en.Environment
import com.telnedex.beymen.Analytics.AnalyticsManager
import com.telnedex.beymen.Analytics.FacebookManager
import com.telnedex.beymen.Analytics.DornetraAnalyticManager
import com.telnedex.beymen.BuildConfig
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.ActivityPayment
import com.telnedex.beymen.activity.BaseActivity
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.fragment.CheckoutSuccessFragment
import com.telnedex.beymen.model.CheckOutResponseContainer
import com.telnedex.beymen.model.responses.BkmTokenModel
import com.telnedex.beymen.utils.AgreementType
import com.telnedex.beymen.utils.PaymentManager
import com.telnedex.beymen.utils.PriceFormatter
import com.telnedex.beymen.utils.Utils

object BkmBasePaymentManager : BasePaymentManager(PaymentMethodTypes.BkmPayment) {

    private val logTag = "BKMPMTAG"
    /**
     * Set from the checkout response, and read by both the SDK launch and the completion call;
     * each of them does nothing while it is null.
     */
    private var bkmToken: BkmTokenModel? = null
    private var checkoutContainer: CheckOutResponseContainer? = null

    private fun startBexFlow() {

        // Any flavor whose name contains "sit" uses the PREPROD environment, and every other
        // flavor uses PROD.
        val environment = if (BuildConfig.FLAVOR.contains("sit")) Environment.PREPROD else Environment.PROD
        // Without a context or a stored token the SDK flow silently does not start.
        context?.apply {
            bkmToken?.let { token ->
                BEXStarter.startBexFlow(
                    this,
                    environment,
                    token.id,
                    token.path,
                    token.token,
                    object : BEXPaymentListener {

                        override fun onCanceled() {
                            BkmBasePaymentManager.showMessage(getString(R.string.text_cancel_bkm))
                            BkmBasePaymentManager.hideLoading()
                        }

                        // Loading is not hidden here, because the server call that follows still
                        // has to finish; handlePaymentResult later shows the success screen or
                        // hides loading on failure.
                        override fun onSuccess() {

                            BkmBasePaymentManager.apply {
                                context?.let {
                                    val successText = it.getString(R.string.payment_successfully_message)
                                    successText?.let { txt ->
                                        showMessage(txt)
                                    }
                                }
                            }
                            requestBkmResponse()
                        }

                        override fun onFailure(errorCode: String, errorMessage: String) {
                            BkmBasePaymentManager.showMessage(getString(R.string.text_failure_bkm))
                            BkmBasePaymentManager.hideLoading()
                        }
                    })
            }
        }
    }

    /**
     * Completes the payment on the server with the same token id that started the SDK flow, and
     * passes this context on so the analytics and success screen can use it.
     */
    private fun requestBkmResponse() {

        Log.d(logTag, "BKM RESPONSE TOKEN: $bkmToken")
        context?.apply {
            bkmToken?.let { token ->
                PaymentManager.completeBkmPayment(token.id) { success, message, response ->
                    handlePaymentResult(this, success, message, response)
                }
            }
        }
    }

    private fun startBkmFlow() {
        bkmToken?.let { Log.d(logTag, "BKM SESSION TOKEN received") }
        startBexFlow()
    }

    /**
     * Requires the activity to be a BaseActivity, since any other type makes the cast throw.
     */
    private fun hideLoading() {
        activity?.apply {
            (this as BaseActivity).hideLoading()
        }
    }

    /**
     * Sets the BKM-specific fields on the inherited checkOutRequest and orderInfo, then sends the
     * checkout, whose response leads into the SDK flow.
     */
    fun submitBkmPayment() {
        val checkOutRequestModel = checkOutRequest

        orderInfo.paymentMethodCode = "bkm_express_mobile"
        checkOutRequestModel.deviceType = 3
        checkOutRequestModel.aggreementAccepted = true
        checkOutRequestModel.userAgent = Utils.getUserAgent()
        checkOutRequestModel.osSource = "Android"
        checkOutRequestModel.orderInfo = orderInfo

        // A null message becomes an empty string, so the handler always has text to show.
        PaymentManager.checkOut(checkOutRequestModel) { response, message, success ->
            handleCheckoutResponse(success, message ?: "", response)
        }
    }

    override fun initialize(context: Context, fragmentActivity: FragmentActivity) {
        super.initialize(context, fragmentActivity)
        Log.d(logTag, "Bkm payment manager called for initialize")
    }

    /**
     * Shows loading before the base class runs its payment step; the activity must be an
     * ActivityPayment.
     */
    override fun makePayment() {
        activity?.apply {
            (this as ActivityPayment).showLoading()
        }
        super.makePayment()
        Log.d(logTag, "Bkm payment manager called for make payment")
    }

    /**
     * Opens the contract page for BKM Express with the selected shipping and billing address IDs,
     * and with the pickup store ID as a string, or null when no store is set.
     */
    fun openContractAgreement(agreementType: AgreementType) {

        activity?.apply {
            BkmBasePaymentManager.context?.let { context ->

                NavigationHelper.openAgreementPage(
                    this as ActivityPayment,
                    context.getString(R.string.text_pay_contract),
                    null,
                    false,
                    null,
                    agreementType,
                    "bkm_express",
                    "",
                    BkmBasePaymentManager.shippingAddress?.ID,
                    BkmBasePaymentManager.billingAddress?.ID,
                    BkmBasePaymentManager.pickupStore?.let { it.ID.toString() }
                )
            }
        }
    }

    /**
     * A success with a null response is handled like a failure: the message is shown and loading
     * is hidden, but only when a context exists.
     */
    private fun handleCheckoutResponse(success: Boolean, message: String, response: CheckOutResponseContainer?) {

        if (success) {
            response?.let {
                checkoutContainer = it
                // A response without a token leaves any earlier bkmToken in place, and
                // startBkmFlow still runs.
                checkoutContainer?.result?.bkmTokenModel?.let { token ->
                    bkmToken = token
                }
                startBkmFlow()
            } ?: run {
                context?.let {
                    showMessage(message)
                    hideLoading()
                }
            }
        } else {
            context?.let {
                showMessage(message)
                hideLoading()
            }
        }
    }

    /**
     * On success, records the purchase with three analytics services and then shows
     * CheckoutSuccessFragment; on failure, shows the message and hides loading.
     */
    private fun handlePaymentResult(context: Context, success: Boolean, message: String, response: CheckOutResponseContainer?) {

        if (success) {
            AnalyticsManager.getInstance().trackPurchase(response, context as ActivityPayment?, BkmBasePaymentManager.groupProductItems)
            response?.result?.orderMain?.apply {
                // Sent only when the response holds orderMain, using its total amount and its
                // order code.
                DornetraAnalyticManager.sendPurchaseEvent(BkmBasePaymentManager.groupProductItems, totalAmount, orderCode)
            }
            BkmBasePaymentManager.groupProductItems?.let {
                // totalPrice is parsed and then formatted again before logging, and nothing is
                // logged when groupProductItems is null.
                FacebookManager.logPurchase(BkmBasePaymentManager.context, it, PriceFormatter.formatPrice(PriceFormatter.parsePrice(BkmBasePaymentManager.totalPrice)))
            }

            BkmBasePaymentManager.activity?.let {
                (it as ActivityPayment).showCheckoutSuccess(CheckoutSuccessFragment.newInstance(response, null, true))
            }
        } else {
            run {
                showMessage(message)
                hideLoading()
            }
        }
    }
}
