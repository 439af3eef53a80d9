/*
 * Decides whether the llGarantiExtraInstallment panel is shown, using the string reply to the
 * request started by FragmentCreditCardPaymentClosure20. The panel is hidden when the call fails,
 * when the result is null, or when ll_extra_installment is already visible.
 */
package com.telnedex.beymen.fragment

import android.text.Html
import android.text.Spanned
import android.view.View
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.utils.CustomRetrofitCallback
import retrofit2.Call
import retrofit2.Response

/** Garanti'ye ait ekstra taksit bilgisi var mı bunun cevabını alır. */
internal class CreditCardExtraInstallmentCallback(private val fragment: FragmentCreditCardPayment) : CustomRetrofitCallback<BaseResponseModel<String>>() {
    override fun onFailureReceived(call: Call<BaseResponseModel<String>>, t: Throwable) {
        fragment.llGarantiExtraInstallment.visibility = View.GONE
    }

    override fun onResponseReceived(call: Call<BaseResponseModel<String>>, response: Response<BaseResponseModel<String>>) {
        val result: String? = response.body()!!.result

        // Keeps the two extra-installment areas apart: this panel appears only while
        // ll_extra_installment is GONE, and YkbInstallmentCallback hides this panel when it shows
        // its own.
        if ((result != null) && (fragment.ll_extra_installment.visibility == View.GONE)) {
            fragment.llGarantiExtraInstallment.visibility = View.VISIBLE
            val extraInstallmentContent: Spanned? = Html.fromHtml(response.body()!!.result)

            // The result is parsed as HTML, and parsed text of two characters or fewer counts as
            // empty; e.g. a plain result "ok" has length 2 and hides the panel.
            if ((extraInstallmentContent != null) && (extraInstallmentContent.length > 2)) {
                fragment.tvGarantiExtraInstallment.text = extraInstallmentContent
            } else {
                fragment.llGarantiExtraInstallment.visibility = View.GONE
            }
        } else {
            fragment.llGarantiExtraInstallment.visibility = View.GONE
        }
    }
}
