/*
 * Fetches the address list through the category factory, wrapped in safeApiCall inside a suspend
 * function.
 */
package com.telnedex.beymen.repository

import com.telnedex.beymen.data.remote.factories.CategoryFactory
import com.telnedex.beymen.data.safeApiCall

class SelectOwnAddressRepository(private val categoryFactory: CategoryFactory) {
    suspend fun getAddressList() = safeApiCall {
        categoryFactory.getAddressList()
    }
}
