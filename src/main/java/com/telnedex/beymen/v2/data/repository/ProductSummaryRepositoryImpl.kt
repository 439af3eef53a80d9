/*
 * Fetches a product summary from ProductServiceSF through sendRequest.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.v2.data.service.ProductServiceSF
import com.telnedex.beymen.v2.data.util.network.sendRequest
import javax.inject.Inject

class ProductSummaryRepositoryImpl @Inject constructor(private val productServiceSF: ProductServiceSF): ProductSummaryRepository {

    fun getProductSummary(includeOtherColorList: Boolean?, cityId: String?, districtId: String?, productId: Int?) = sendRequest({
        // The service takes its arguments in a different order: productId goes first. cityId and
        // districtId share a type, so swapping them would still compile.
        productServiceSF.getProductSummary(productId,includeOtherColorList,cityId,districtId)
    }, false)
}
