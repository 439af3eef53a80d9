/*
 * Retrofit callback that converts a cart-summary response into a StatusModel posted to the given
 * LiveData. It posts a success for a usable body and an error for a null or unsuccessful response.
 */
package com.telnedex.beymen.repository

import androidx.lifecycle.MutableLiveData
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.responses.CartSummaryResponseModel
import com.telnedex.beymen.utils.CustomRetrofitCallback
import retrofit2.Response

class CartRepositoryGetCartSummaryV2Closure(val liveData: MutableLiveData<StatusModel<CartSummaryResponseModel>>) :
    CustomRetrofitCallback<CartSummaryResponseModel>() {

    override fun handleResponse(response: Response<*>?) {
        if (response != null && response.isSuccessful) {
            val body = response.body() as CartSummaryResponseModel?
            if (body != null && body.result != null) {
                // A successful response whose body or result is null posts nothing, so observers
                // keep their previous state.
                liveData.postValue(OnSuccess(body))
            }
        } else {
            liveData.postValue(OnError(null, "Hatalı işlem", null))
        }
    }
}
