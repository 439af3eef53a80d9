/*
 * Handles the server response that carries a Masterpass token and order details. The values are
 * spread over the fragment, the MasterPassManager singleton and MasterpassBasePaymentManager's
 * shared fields, and only then is validatePayment called, so validation sees the new token.
 */
package com.telnedex.beymen.fragment

import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.MasterpassTokenViaCraftgateResponse
import com.telnedex.beymen.payment.MasterpassBasePaymentManager
import com.telnedex.beymen.utils.CustomRetrofitCallback
import com.telnedex.beymen.utils.MasterPassManager

import retrofit2.Call
import retrofit2.Response

class FragmentMasterpassPaymentClosure11(private val fragment: FragmentMasterpassPayment) : CustomRetrofitCallback<BaseResponseModel<MasterpassTokenViaCraftgateResponse>>() {
    override fun onResponseReceived(call: Call<BaseResponseModel<MasterpassTokenViaCraftgateResponse>>, response: Response<BaseResponseModel<MasterpassTokenViaCraftgateResponse>>) {
        // A missing body or order number throws here, before any value is stored. The order number
        // goes into cvvValue as well as craftgateToken.
        val craftgateModel = response.body()!!.result
        fragment.cvvValue = craftgateModel.orderNo!!
        val manager = MasterPassManager.getInstance()
        manager.fallbackToken = craftgateModel.token
        manager.craftgateOrderId = craftgateModel.referenceId
        manager.craftgateToken = craftgateModel.orderNo
        MasterpassBasePaymentManager.masterPassToken = craftgateModel.token
        MasterpassBasePaymentManager.masterPassReferenceNo = craftgateModel.referenceId
        fragment.validatePayment()
    }

}
