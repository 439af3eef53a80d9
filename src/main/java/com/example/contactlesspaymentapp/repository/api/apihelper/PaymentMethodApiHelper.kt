/*
 * Forwards the store's payment method lookup to PaymentApiService. storeId becomes a path segment,
 * so getPaymentMethods(7, …) requests payments/store/7/methods with the three nullable values sent
 * as headers.
 */
package com.example.contactlesspaymentapp.repository.api.apihelper

import com.example.contactlesspaymentapp.repository.api.service.PaymentApiService

class PaymentMethodApiHelper(_paymentApiService: PaymentApiService) {

    private val paymentApiService = _paymentApiService

    suspend fun getPaymentMethods(
        storeId: Int,
        customerGuid: String?,
        client: String?,
        clientVersion: String?
    ) = paymentApiService
        .getPaymentMethods(
            storeId,
            customerGuid,
            client,
            clientVersion
        )
}
