/*
 * Handles the reply to the order-code request that FragmentCreditCardPaymentClosure22 starts for
 * some bank IDs. A failure and any response both first call fragment.hideExtraInstallment.
 */
package com.telnedex.beymen.fragment

import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.payment.CreditCardBasePaymentManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Gelen sonucu ödeme yöneticisinde saklar */
internal class BinInstallmentCallback(private val fragment: FragmentCreditCardPayment) : Callback<BaseResponseModel<String>> {
    override fun onFailure(call: Call<BaseResponseModel<String>>, t: Throwable) {
        fragment.hideExtraInstallment()
    }

    override fun onResponse(call: Call<BaseResponseModel<String>>, response: Response<BaseResponseModel<String>>) {
        fragment.hideExtraInstallment()
        // The stored code changes only when the result is non-null. A missing body or a null
        // result returns early and keeps the previous
        // CreditCardBasePaymentManager.masterPass3dOrderCode.
        val masterPass3dOrderCode: String = response.body()?.result ?: return
        CreditCardBasePaymentManager.masterPass3dOrderCode = masterPass3dOrderCode
    }

}
