/*
 * Handles the extra-installment reply for the card number requested by
 * FragmentCreditCardPaymentClosure20. When approuved equals "1", it shows ll_extra_installment,
 * hides llGarantiExtraInstallment and adds a decline entry at the start of the koiInfo list. It
 * then binds that list to ykbTaksitSpinner together with a YkbInstallmentSelectedListener. A
 * failed call, a non-success status or any other approuved value calls
 * fragment.hideExtraInstallment instead.
 */
package com.telnedex.beymen.fragment

import android.util.Log
import android.view.View
import com.telnedex.beymen.R
import com.telnedex.beymen.adapter.YKBInstallmentAdapter
import com.telnedex.beymen.model.KoiInfo
import com.telnedex.beymen.model.YkbExtraInstallmentModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.utils.CustomRetrofitCallback
import retrofit2.Call
import retrofit2.Response

/** YKB'ye ait ek taksitler var mı bunun cevabını alır. */
internal class YkbInstallmentCallback(private val fragment: FragmentCreditCardPayment) : CustomRetrofitCallback<BaseResponseModel<YkbExtraInstallmentModel>>() {
    override fun onFailureReceived(call: Call<BaseResponseModel<YkbExtraInstallmentModel>>, t: Throwable) {
        Log.i("ykb", t.message)
        fragment.hideExtraInstallment()
    }

    override fun onResponseReceived(call: Call<BaseResponseModel<YkbExtraInstallmentModel>>, response: Response<BaseResponseModel<YkbExtraInstallmentModel>>) {
        if (response.isSuccessful) {
            // A successful response with a null body leaves every view as it was, without hiding
            // anything.
            if (response.body() != null) {
                // The check ignores case but needs exactly "1"; e.g. "0" or "1 " both go to
                // hideExtraInstallment.
                if (response.body()!!.result.approuved != null && response.body()!!.result.approuved.equals("1", ignoreCase = true)) {
                    val additionalInstallments: ArrayList<KoiInfo> = response.body()!!.result.koiInfo!!
                    fragment.ll_extra_installment.visibility = View.VISIBLE
                    fragment.llGarantiExtraInstallment.visibility = View.GONE

                    // Listenin başına "ek taksit istemiyorum" seçeneği ekleniyor.
                    additionalInstallments.add(0, KoiInfo("", fragment.getString(R.string.dont_want_to_additional_installment)))
                    fragment.ykbTaksitSpinner.visibility = View.VISIBLE
                    val ykbInstallmentAdapter = YKBInstallmentAdapter(fragment.activity!!, additionalInstallments)
                    fragment.ykbTaksitSpinner.adapter = ykbInstallmentAdapter
                    // The listener receives the same list object that was passed to the adapter,
                    // with the inserted entry at index 0.
                    fragment.ykbTaksitSpinner.onItemSelectedListener = YkbInstallmentSelectedListener(additionalInstallments)
                } else {
                    fragment.hideExtraInstallment()
                }
            }
        } else {
            fragment.hideExtraInstallment()
        }
    }

}
