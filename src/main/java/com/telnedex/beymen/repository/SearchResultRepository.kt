/*
 * Runs the search page's network requests. Suspend methods call a factory inside safeApiCall and
 * return the outcome wrapped in a StatusModel, while plain methods pass a request lambda to
 * sendRequest with false as its second argument. Only the four injected dependencies are held, so
 * no call order is needed. Search and listing arguments reach ProductFactory unchanged.
 */
package com.telnedex.beymen.repository

import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.data.remote.factories.DeeplinkFactory
import com.telnedex.beymen.data.remote.factories.ProductFactory
import com.telnedex.beymen.data.safeApiCall
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.DeeplinkResponseModel
import com.telnedex.beymen.model.responses.productListResponse.ProductListResponse
import com.telnedex.beymen.v2.data.repository.AbEvent
import com.telnedex.beymen.v2.data.repository.EvvinixFactory
import com.telnedex.beymen.v2.data.service.SfSettingService
import com.telnedex.beymen.v2.data.util.network.sendRequest
import kotlinx.coroutines.flow.Flow

class SearchResultRepository(
    private val deeplinkFactory: DeeplinkFactory,
    private val productFactory: ProductFactory,
    private val evvinixFactory: EvvinixFactory,
    private val sfSettingService: SfSettingService
) {

    /**
     * The lambda is passed to sendRequest rather than called here, and the value 1 is the same for
     * every caller.
     */
    fun getSameDayDeliveryStatus() = sendRequest({
            sfSettingService.getSameDayDeliveryStatus(1)
        }, false
    )

    /**
     * A null url is forwarded as is, and success or failure comes back inside the StatusModel.
     */
    suspend fun getDeeplink(url: String?):StatusModel<BaseResponseModel<DeeplinkResponseModel>> {
        return safeApiCall { deeplinkFactory.getDeeplink(url)}
    }
    suspend fun getListFromUrl(url: String?): StatusModel<BaseResponseModel<ProductListResponse>> {
        return safeApiCall { productFactory.getProductListByUrl(url) }
    }


    /**
     * Differs from productListService only by searchKey, and every argument, nullable ones
     * included, goes straight to searchProducts.
     */
    suspend fun productListSearchService(
        searchKey: String?,
        filterOption: Map<String, String?>?,
        page: Int?,
        customerSessionId: String?,
        isFirstRequest: Boolean?,
        otherQueries: MutableMap<String, String>?
    ): StatusModel<BaseResponseModel<ProductListResponse>> {
        return safeApiCall {
            productFactory.searchProducts(
                searchKey,
                filterOption,
                page,
                customerSessionId,
                isFirstRequest,
                otherQueries
            )
        }
    }

    suspend fun productListService(
        filterOption: Map<String, String?>?,
        page: Int?,
        customerSessionId: String?,
        isFirstRequest: Boolean?,
        otherQueries: MutableMap<String, String>?
    ): StatusModel<BaseResponseModel<ProductListResponse>> {
        return safeApiCall {
            productFactory.getProductList(
                filterOption,
                page,
                customerSessionId,
                isFirstRequest,
                otherQueries
            )
        }
    }
    /**
     * A null event reaches logEvent untouched.
     */
    fun sendAbEvent(event: AbEvent?) = sendRequest({
            evvinixFactory.logEvent(event)
        },
        false
    )

    /**
     * The first getSearchAd argument is always the string "2", and the three parameters follow in
     * their declared order.
     */
    fun getSearchAds( storeId: String?, sessionId: String?, searchKey: String?) = sendRequest({
            evvinixFactory.getSearchAd("2",storeId, sessionId, searchKey)
        }, false
    )
}
