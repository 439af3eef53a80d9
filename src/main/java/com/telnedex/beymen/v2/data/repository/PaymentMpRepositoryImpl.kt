/*
 * Wraps two CheckoutService calls, Masterpass token generation and activity logging, in
 * sendRequestWithoutBase. Neither method is declared on PaymentMpRepository, so callers need the
 * concrete class.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.model.request.masterPassLog.MasterPassLogRequest
import com.telnedex.beymen.v2.data.service.CheckoutService
import com.telnedex.beymen.v2.data.service.OrderService
import com.telnedex.beymen.v2.data.util.network.sendRequestWithoutBase

import javax.inject.Inject

class PaymentMpRepositoryImpl @Inject constructor(
    val checkoutService: CheckoutService,
    val orderService: OrderService
): PaymentMpRepository {

    fun generateMasterPassToken(
        customerPhone: String,
        customerID: String,
        binNumber: String
    ) = sendRequestWithoutBase({
        // The phone, customer ID and BIN strings are forwarded in this order, without checks.
        checkoutService.generateMasterpassToken(
            customerPhone, customerID, binNumber
        )
    })

    fun getMasterPassLogged(masterPassLogRequest : MasterPassLogRequest) = sendRequestWithoutBase({
        checkoutService.logMasterpassActivity(
            masterPassLogRequest
        )
    })


}
