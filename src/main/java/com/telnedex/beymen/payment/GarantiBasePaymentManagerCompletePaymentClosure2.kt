/*
 * Handles the checkout response that completes a Garanti Pay order. A successful response with a
 * body logs the purchase to Facebook when group product items exist, then opens the checkout
 * success screen with that body. A network failure, an error status or an empty body hides loading
 * and shows the same fixed message.
 */
package com.telnedex.beymen.payment

import com.telnedex.beymen.Analytics.FacebookManager
import com.telnedex.beymen.activity.ActivityPayment
import com.telnedex.beymen.activity.BaseActivity
import com.telnedex.beymen.fragment.CheckoutSuccessFragment
import com.telnedex.beymen.model.CheckOutResponseContainer
import com.telnedex.beymen.utils.PriceFormatter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GarantiBasePaymentManagerCompletePaymentClosure2 : Callback<CheckOutResponseContainer> {

    override fun onFailure(call: Call<CheckOutResponseContainer>, t: Throwable) {
        (GarantiBasePaymentManager.getInstance().activity as BaseActivity?)?.hideLoading()
        GarantiBasePaymentManager.getInstance().showMessage("Ödeme yapılamadı.")
    }

    override fun onResponse(
        call: Call<CheckOutResponseContainer>,
        response: Response<CheckOutResponseContainer>
    ) {
        // Needs both a successful status and a non-null body; if either is missing, the else
        // branch runs.
        if (response.body() != null && response.isSuccessful) {

            val context = GarantiBasePaymentManager
                .getInstance().context

            val groupProductItems = GarantiBasePaymentManager.getInstance().groupProductItems
            // When groupProductItems is null, logging is skipped but the success screen still
            // opens. The activity must be an ActivityPayment.
            if (groupProductItems != null) {
                FacebookManager.logPurchase(
                    context,
                    groupProductItems,
                    PriceFormatter.formatPrice(PriceFormatter.parsePrice(GarantiBasePaymentManager.getInstance().totalPrice))
                )
            }
            (GarantiBasePaymentManager.getInstance().activity as ActivityPayment).showCheckoutSuccess(
                CheckoutSuccessFragment.newInstance(
                    response.body(),
                    null,
                    false
                )
            )
        } else {
            (GarantiBasePaymentManager.getInstance().activity as BaseActivity?)?.hideLoading()
            GarantiBasePaymentManager.getInstance()
                .showMessage("Ödeme yapılamadı.")
        }
    }

}
