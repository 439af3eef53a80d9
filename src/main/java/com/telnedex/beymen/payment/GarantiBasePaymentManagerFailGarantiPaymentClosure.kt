/*
 * Treats every outcome of its checkout call alike. On a network failure or on any response,
 * successful or not, it hides loading and shows the same fixed message, and it never reads the
 * response body.
 */
package com.telnedex.beymen.payment

import com.telnedex.beymen.activity.BaseActivity
import com.telnedex.beymen.model.CheckOutResponseContainer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GarantiBasePaymentManagerFailGarantiPaymentClosure : Callback<CheckOutResponseContainer> {

    override fun onFailure(call: Call<CheckOutResponseContainer>, t: Throwable) {
        (GarantiBasePaymentManager.getInstance().activity as BaseActivity?)?.hideLoading()
        GarantiBasePaymentManager.getInstance().showMessage("Ödeme yapılamadı.")
    }

    override fun onResponse(
        call: Call<CheckOutResponseContainer>,
        response: Response<CheckOutResponseContainer>
    ) {
        (GarantiBasePaymentManager.getInstance().activity as BaseActivity?)?.hideLoading()
        GarantiBasePaymentManager.getInstance().showMessage("Ödeme yapılamadı.")
    }

}
