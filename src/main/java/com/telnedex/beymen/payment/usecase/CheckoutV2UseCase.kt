/*
 * Places an order by running the checkout service call as a flow of network results. Its only
 * dependency is the payment-options repository, whose checkoutService sends the request.
 */
package com.telnedex.beymen.payment.usecase

import com.telnedex.beymen.model.CheckOutRequest
import com.telnedex.beymen.model.OrderCompletedModel
import com.telnedex.beymen.v2.data.repository.PaymentOptionsRepositoryImpl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.data.util.network.sendRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class CheckoutV2UseCase @Inject constructor(private val paymentOptionsRepository: PaymentOptionsRepositoryImpl) {

    fun placeOrder(request: CheckOutRequest): Flow<NetworkResult<OrderCompletedModel?>> {
        // The checkout call is passed as a lambda, so sendRequest decides when it runs and how its
        // outcome becomes a NetworkResult.
        return sendRequest({
            paymentOptionsRepository.checkoutService.checkout(request)
        }, false)
    }

}
