/*
 * Loads brands through the sendRequest helper, which receives the service call as a lambda.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.v2.data.service.CategoryService
import com.telnedex.beymen.v2.data.util.network.sendRequest
import javax.inject.Inject

class BrandsRepositoryImpl @Inject constructor(
    val categoryService: CategoryService
) : BrandsRepository {

    /**
     * Always passes the fixed argument 1849, so every call sends the same request.
     */
    fun getBrands() = sendRequest({ categoryService.getBrands(1849) }, false)
}
