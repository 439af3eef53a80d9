/*
 * Forwards search calls to ProductFactory and wraps each one in safeApiCall, so callers always get
 * a StatusModel around a BaseResponseModel instead of the raw factory result. The quick-search
 * variants build their request objects inside the wrapped block, and nullable arguments are passed
 * on without checks.
 */
package com.telnedex.beymen.repository

import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.data.remote.factories.CategoryFactory
import com.telnedex.beymen.data.remote.factories.ProductFactory
import com.telnedex.beymen.data.safeApiCall
import com.telnedex.beymen.model.request.QuickSearchRequest
import com.telnedex.beymen.model.request.SearchByMenuTypeIdRequest
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.QuickSearchResponse
import com.telnedex.beymen.model.responses.SearchByMenuTypeIdResponse
import com.telnedex.beymen.model.responses.productListResponse.ProductListResponse
import com.telnedex.beymen.model.responses.searchSuggestionResponse.SearchSuggestionItem

class SearchRepository(
    val categoryFactory: CategoryFactory,
    val productFactory: ProductFactory
) {

    /**
     * Sends the chosen suggestion item to be logged; the Boolean payload comes straight from
     * ProductFactory.
     */
    suspend fun addSearchLog(addSearchLogReq: SearchSuggestionItem): StatusModel<BaseResponseModel<Boolean>> =
        safeApiCall {
            productFactory.addSearchLog(addSearchLogReq)
        }

    suspend fun deleteSearchLog(): StatusModel<BaseResponseModel<Boolean>> =
        safeApiCall {
            productFactory.deleteSearchLog()
        }

    suspend fun productListSearchService(
        searchKey: String?,
        filterOption: Map<String, String>?,
        page: Int?,
        customerSessionId: String?,
        isFirstRequest: Boolean?,
        otherQueries: Map<String, String>?
    ): StatusModel<BaseResponseModel<ProductListResponse>> =
        safeApiCall {
            // All six arguments are forwarded in the same order, and none gets a default here, so
            // a null page or search key reaches the factory as null.
            productFactory.searchProducts(searchKey, filterOption, page, customerSessionId, isFirstRequest, otherQueries)
        }

    /**
     * This overload and the next are told apart only by the first argument's type, Int? or
     * String?, so a bare null there is ambiguous unless the caller gives it a type.
     */
    suspend fun productQuickSearch(
        searchMenuTypeId: Int?,
        elasticIndexType: Int?
    ): StatusModel<BaseResponseModel<List<SearchByMenuTypeIdResponse>>> =
        safeApiCall {
            val request = SearchByMenuTypeIdRequest(searchMenuTypeId, elasticIndexType)
            productFactory.getSearchDataByMenuTypeId(request)
        }

    suspend fun productQuickSearch(
        searchText: String?,
        elasticIndexType: Int?
    ): StatusModel<BaseResponseModel<QuickSearchResponse>> =
        safeApiCall {
            // The request is built inside safeApiCall, so building it runs under the same wrapper
            // as the factory call.
            val request = QuickSearchRequest(searchText, elasticIndexType)
            productFactory.quickSearch(request)
        }
}
