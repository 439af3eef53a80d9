/*
 * Exposes product list, search, deeplink and same-day-delivery lookups by forwarding each one to
 * an injected service. Every method wraps its service call in a lambda passed to sendRequest
 * together with false. The service is reached only when sendRequest invokes that lambda, and each
 * method returns whatever sendRequest returns.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.v2.data.service.BannerService
import com.telnedex.beymen.v2.data.service.DeeplinkService
import com.telnedex.beymen.v2.data.service.ProductService
import com.telnedex.beymen.v2.data.service.SfSettingService
import com.telnedex.beymen.v2.data.util.network.sendRequest
import javax.inject.Inject

class ProductListRepositoryImpl @Inject constructor(private val deeplinkService: DeeplinkService,
                                                    private val productService: ProductService,
                                                    private val sfSettingService: SfSettingService,
                                                    private val bannerService: BannerService):ProductListRepository {

    /**
     * The url is captured by the lambda and given to the deeplink service as is.
     */
    fun getDeeplink(url: String) = sendRequest({ deeplinkService.getDeeplink(url) }, false)
    fun getListFromUrl(url: String) = sendRequest({ productService.fetchProductList(url) }, false)
    /**
     * The argument 1 is fixed here, so callers cannot pass another value.
     */
    fun getSameDayDeliveryStatus() = sendRequest({ sfSettingService.getSameDayDeliveryStatus(1) }, false)

    /**
     * All seven arguments reach searchProducts unchanged and in the same order; nulls pass through
     * with no check here.
     */
    fun productListSearchService(searchKey: String?,
                                 filterOption: Map<String, String?>?,
                                 page: Int?,
                                 customerSessionId: String?,
                                 isFirstRequest: Boolean?,
                                 currentFacets: String?,
                                 otherQueries: Map<String, String>?) =
            sendRequest({ productService.searchProducts(
                    searchKey,
                    filterOption,
                    page,
                    customerSessionId,
                    isFirstRequest,
                    currentFacets,
                    otherQueries
            ) }, false)

    /**
     * Same forwarding as the search call, but with no search key, and it calls getProductList
     * instead.
     */
    fun productListService(filterOption: Map<String, String?>?,
                           page: Int?,
                           customerSessionId: String?,
                           isFirstRequest: Boolean?,
                           currentFacets: String?,
                           otherQueries: Map<String, String>?)
            = sendRequest({
        productService.getProductList(filterOption, page, customerSessionId, isFirstRequest, currentFacets, otherQueries)
    }, false)
}
