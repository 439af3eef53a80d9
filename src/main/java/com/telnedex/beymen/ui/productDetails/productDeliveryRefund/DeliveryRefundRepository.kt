package com.telnedex.beymen.ui.productDetails.productDeliveryRefund

import com.telnedex.beymen.data.remote.factories.ProductFactory

/**
 * Holds the product factory publicly so the fetch closure in this package can reach it.
 */
class DeliveryRefundRepository(val productFactory: ProductFactory)
