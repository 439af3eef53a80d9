/*
 * Wraps two OneCard factory requests, a loyalty point calculation and a point info lookup, each
 * inside safeApiCall as a suspend function.
 */
package com.telnedex.beymen.repository

import com.telnedex.beymen.data.remote.factories.CartFactory
import com.telnedex.beymen.data.remote.factories.OneCardFactory
import com.telnedex.beymen.data.safeApiCall

class PaymentRepository(private val oneCardFactory: OneCardFactory,private val cartFactory: CartFactory) {
    /**
     * Passes the payment code and installment count through unchanged, with no checks on their
     * values here.
     */
    suspend fun getOneCardLoyaltyPointCalculation(paymentCode: String, installmentCount: Int) = safeApiCall {
        oneCardFactory.getLoyaltyPointCalculation(paymentCode, installmentCount)
    }
    suspend fun getOneCardPointInfo() = safeApiCall {
        oneCardFactory.getOneCardPointInfo()
    }
}
