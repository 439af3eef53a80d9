/*
 * Declares the contract for order returns and cancellations. It covers checking and fetching
 * return options, listing returnable or cancellable items and their reasons, and submitting or
 * cancelling returns. It also covers cargo companies, deep links, payment info and favourite
 * addresses. Every method returns a Flow of NetworkResult with a nullable payload type, so
 * consumers must handle null payloads.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.model.responses.DeeplinkResponseModel
import com.telnedex.beymen.model.responses.easyreturn.CancelReasonsItem
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnItemRequest
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnOrderItemResponse
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItemsResponse
import com.telnedex.beymen.model.responses.easyreturn.OrderPaymentInfoRequest
import com.telnedex.beymen.model.responses.easyreturn.OrderPaymetInfoResponse
import com.telnedex.beymen.v2.data.service.AvailabilityResponseModel
import com.telnedex.beymen.v2.data.service.CargoCompaniesResponseModel
import com.telnedex.beymen.v2.data.service.ReturnHomeResponseModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody

interface EasyReturnsRepository {
    /**
     * Item ids arrive as a map from String keys to Int values rather than as a list.
     */
    fun getAvailabilityReturnHome(orderItemIds: Map<String, Int>, isAlternativeDelivery: Boolean): Flow<NetworkResult<AvailabilityResponseModel?>>
    fun getReturnHome(): Flow<NetworkResult<ReturnHomeResponseModel?>>
    /**
     * Returnable items are looked up by order and shipment number, while getCancellableOrderItem
     * uses order and seller code. Both return CancellableOrderItemsResponse.
     */
    fun getReturnableOrderItems(orderId: String, shipmentNumber:String): Flow<NetworkResult<CancellableOrderItemsResponse?>>
    fun getReturnReasonsList(): Flow<NetworkResult<List<CancelReasonsItem>?>>
    /**
     * Takes a prebuilt OkHttp RequestBody, so the caller must build and encode the return request
     * itself.
     */
    fun returnOrder(returnOrderRequest: RequestBody): Flow<NetworkResult<CancelReturnOrderItemResponse?>>
    fun getCargoCompanies(): Flow<NetworkResult<List<CargoCompaniesResponseModel>?>>
    fun getDeepLinkNew(url: String,): Flow<NetworkResult<DeeplinkResponseModel?>>
    /**
     * Cancelling return items returns the same CancelReturnOrderItemResponse type as returnOrder.
     */
    fun cancelReturnItems(items: CancelReturnItemRequest): Flow<NetworkResult<CancelReturnOrderItemResponse?>>
    fun getOrderPaymentInfo(data: OrderPaymentInfoRequest): Flow<NetworkResult<OrderPaymetInfoResponse?>>
    fun getCancellableOrderItem(orderId: String, sellerCode: String): Flow<NetworkResult<CancellableOrderItemsResponse?>>
    fun getCancelReasonsList(): Flow<NetworkResult<List<CancelReasonsItem>?>>
    /**
     * Toggling a favourite returns a list of AddressModel rather than a single address.
     */
    fun actionFavoriteAddress(addressId: String, isFavorite: Boolean): Flow<NetworkResult<List<AddressModel>?>>
}
