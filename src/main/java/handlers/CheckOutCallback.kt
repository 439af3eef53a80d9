package handlers

import androidx.fragment.app.FragmentActivity
import com.telnedex.beymen.activity.ActivityPayment
import com.telnedex.beymen.activity.BaseActivity
import com.telnedex.beymen.fragment.CheckoutSuccessFragment
import com.telnedex.beymen.model.CheckOutResponseContainer
import com.telnedex.beymen.payment.CreditCardBasePaymentManager
import com.telnedex.beymen.payment.MasterpassBasePaymentManager
import com.telnedex.beymen.utils.PaymentManagerListener

/**
 * Result of a checkout request sent by one of the payment managers: mode 0 the card payment,
 * mode 1 the card payment finished after MasterPass 3D, mode 3 the MasterPass payment. A finished
 * order opens the success screen; a failure ends the loading and shows the reason.
 */
class CheckOutCallback(private val activity: FragmentActivity, private val mode: Int) : PaymentManagerListener {
    override fun onPaymentResult(responseContainer: CheckOutResponseContainer?, message: String?, isSuccess: Boolean) {
        activity.runOnUiThread {
            (activity as? BaseActivity)?.hideLoading()
            if (isSuccess) {
                (activity as ActivityPayment).showCheckoutSuccess(
                    CheckoutSuccessFragment.newInstance(responseContainer, null, true)
                )
            } else if (mode == 3) {
                MasterpassBasePaymentManager.instance.showMessage(message ?: "")
            } else {
                CreditCardBasePaymentManager.instance.showPaymentResult(responseContainer, message)
            }
        }
    }
}
