/*
 * Exposes one suspend call that asks the injected MasterPass factory for the active payment
 * method, wrapped in safeApiCall.
 */
package com.telnedex.beymen.repository

import com.telnedex.beymen.data.remote.factories.MasterPassFactory
import com.telnedex.beymen.data.safeApiCall

class PaymentMethodSelectionRepository(private val masterPassFactory: MasterPassFactory) {
    suspend fun getPaymentMethodActive() = safeApiCall {
        masterPassFactory.getPaymentMethodActive()
    }
}
