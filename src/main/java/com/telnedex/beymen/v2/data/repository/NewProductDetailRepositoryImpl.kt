/*
 * Gives the product-detail screen its network calls by wrapping each injected service call in a
 * lambda passed to sendRequest, always with false as the second argument. Because the call sits in
 * a lambda, the service is reached only when sendRequest invokes it. The methods share no mutable
 * state, so they can be called in any order.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.v2.data.model.request.CustomerCouponRequestModel
import com.telnedex.beymen.v2.data.service.DeeplinkService
import com.telnedex.beymen.v2.data.service.DetailProductAndDocumentService
import com.telnedex.beymen.v2.data.service.OrderService
import com.telnedex.beymen.v2.data.service.ProductService
import com.telnedex.beymen.v2.data.service.SfSettingService
import com.telnedex.beymen.v2.data.util.network.sendRequest
import javax.inject.Inject

class NewProductDetailRepositoryImpl @Inject constructor(
    val productService: ProductService,
    val detailProductAndDocumentService: DetailProductAndDocumentService,
    val orderService: OrderService,
    val sfSettingService: SfSettingService,
    val deeplinkService: DeeplinkService
) : NewProductDetailRepository {


    /**
     * The four ids pass straight through in the same order without checks, so blank city or
     * district values reach the service unchanged.
     */
    fun getProductDetail(
        productId: String,
        productAdId: String,
        cityId: String,
        districtId: String) = sendRequest(
        { productService.getProductDetail(productId, productAdId, cityId, districtId) },
        false
    )

    fun getBeautyCardInfo(url: String) =
        sendRequest({ productService.fetchTheOneBeauty(url) }, false)

    fun getOneCardInfo(url: String) =
        sendRequest({ productService.fetchOneCardPointInfo(url) }, false)

    fun getWideEyesProduct(productId: String) =
        sendRequest({ productService.getRecommendations(productId) }, false)

    /**
     * The CustomerCouponRequestModel is built inside the lambda, so it is created only when
     * sendRequest runs the call.
     */
    fun getCustomerCoupons(productId: Int, storeId: Int) = sendRequest({detailProductAndDocumentService.getSuitableCoupons(CustomerCouponRequestModel(productId, storeId))
    },false)

    fun getProductStock(productId: String) = sendRequest({productService.getProductStock(productId)},false)

    fun getDeepLinkNew(url: String) =
        sendRequest({ deeplinkService.getDeeplink(url)},false)

    // Same-day delivery status is always queried for store 1
    fun getSameDayDeliveryStatus() =
        sendRequest({sfSettingService.getSameDayDeliveryStatus(1)},false)

}
