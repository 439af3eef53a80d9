/*
 * Fetches delivery and refund details by passing safeApiCall a
 * DeliveryRefundRepositoryGetDeliveryRefundClosure2, which asks productFactory for the url.
 */
package com.telnedex.beymen.ui.productDetails.productDeliveryRefund

import com.telnedex.beymen.data.remote.factories.ProductFactory
import com.telnedex.beymen.data.safeApiCall

class DeliveryRefundRepository(val productFactory: ProductFactory) {
    suspend fun getDeliveryRefund(url: String) = safeApiCall(DeliveryRefundRepositoryGetDeliveryRefundClosure2(this, url))
}
