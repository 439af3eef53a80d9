/*
 * Runs product listing requests through the product factory: a keyword search and a plain listing.
 * Both take filters, a page, a session id, a first-request flag and extra queries. safeApiCall
 * wraps each into a StatusModel of a ProductListResponse.
 */
package com.telnedex.beymen.repository

import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.data.remote.factories.ProductFactory
import com.telnedex.beymen.data.safeApiCall
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.productListResponse.ProductListResponse

class FilterRepository (
    val productFactory: ProductFactory
){

    /**
     * Nulls are forwarded as-is, and empty maps add no filters or queries.
     */
    suspend fun searchProductList(
        searchKey: String?,
        filterOption: Map<String, String>?,
        page: Int?,
        customerSessionId: String?,
        isFirstRequest: Boolean?,
        otherQueries: Map<String, String>?
    ): StatusModel<BaseResponseModel<ProductListResponse>> {
        // Arguments keep their order in the factory call, and filterOption and otherQueries share
        // a type. Swapping them would still compile but would send filters as queries.
        return safeApiCall { productFactory.searchProducts(searchKey, filterOption, page, customerSessionId, isFirstRequest, otherQueries) }
    }

    /**
     * Works like searchProductList without a search key; every argument, nulls included, goes to
     * the factory in the same order.
     */
    suspend fun getProductList(
        filterOption: Map<String, String>?,
        page: Int?,
        customerSessionId: String?,
        isFirstRequest: Boolean?,
        otherQueries: Map<String, String>?
    ): StatusModel<BaseResponseModel<ProductListResponse>> {
        return safeApiCall { productFactory.getProductList(filterOption, page, customerSessionId, isFirstRequest, otherQueries) }
    }

}
