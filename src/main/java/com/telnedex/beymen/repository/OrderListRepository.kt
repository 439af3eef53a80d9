/*
 * Pages the user's order list through OrderFactory, wrapped in safeApiCall.
 */
package com.telnedex.beymen.repository

import com.telnedex.beymen.data.safeApiCall
import com.telnedex.beymen.data.remote.factories.OrderFactory
import com.telnedex.beymen.data.remote.factories.UserFactory

class OrderListRepository(val orderFactory: OrderFactory, val userFactory: UserFactory): BaseRepository(userFactory) {

    suspend fun getOrderList(offset: Int) = safeApiCall {
        // The first argument is always true here; only offset changes between calls.
        orderFactory.getOrderList(true, offset)
    }
}
