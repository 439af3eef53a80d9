/*
 * Declares one suspend call that reads the payment-method activity flags; a non-2xx status arrives
 * in the Response, not as an exception.
 */
package com.telnedex.beymen.data.remote.factories

import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.PaymentMethodActiveResponse
import retrofit2.Response
import retrofit2.http.GET

/**
 * Which payment methods are active; same endpoint as CheckoutService.getPaymentMethodActivity.
 */
interface MasterPassFactory {
    @GET("mbcheckout/getpaymentmethodactivity")
    suspend fun getPaymentMethodActive(): Response<BaseResponseModel<PaymentMethodActiveResponse>>
}
