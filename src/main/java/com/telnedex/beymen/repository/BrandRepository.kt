/*
 * Fetches brands for a URL given by the caller, through the category factory, with the call
 * wrapped by safeApiCall.
 */
package com.telnedex.beymen.repository

import com.telnedex.beymen.data.remote.factories.CategoryFactory
import com.telnedex.beymen.data.safeApiCall

class BrandRepository (
    val categoryFactory: CategoryFactory
) {
    suspend fun getBrands(url: String) = safeApiCall { categoryFactory.getBrands(url) }
}
