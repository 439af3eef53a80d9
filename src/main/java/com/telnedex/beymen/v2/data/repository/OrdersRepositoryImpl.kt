/*
 * Gathers order-related network calls from three injected services. Order lists are paged: a Pager
 * asks its factory for a new OrdersPagingSource whenever paging needs one, and exposes the loaded
 * pages as a Flow. Every other method hands a service call to sendRequest. getDeeplink passes
 * false as the second argument, while the detail, cancel and seen calls rely on sendRequest's
 * default for it.
 */
package com.telnedex.beymen.v2.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.telnedex.beymen.v2.data.model.request.CancelEasyReturnRequest
import com.telnedex.beymen.v2.data.model.response.orders.CancelEasyReturnResponse
import com.telnedex.beymen.v2.data.service.DeeplinkService
import com.telnedex.beymen.v2.data.service.OpenSheetService
import com.telnedex.beymen.v2.data.service.OrderService
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.data.util.network.sendRequest
import com.telnedex.beymen.v2.presentation.accountpage.screens.orders.Item
import com.telnedex.beymen.v2.presentation.accountpage.screens.orders.OrderDetailResponseModel
import com.telnedex.beymen.v2.presentation.accountpage.screens.orders.OrdersPagingSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class OrdersRepositoryImpl @Inject constructor(
    private val orderService: OrderService,
    private val openSheetService: OpenSheetService,
    private val deeplinkService: DeeplinkService
) :
    OrdersRepository {
    fun getOrderByItemStatus(itemStatusCodes: String): Flow<PagingData<Item>> {
        // The factory must build a new source on each call, because a Pager does not reuse a
        // PagingSource once it is invalidated. The status codes are captured so that every rebuilt
        // source filters alike, and each page asks for 20 items.
        return Pager(
            pagingSourceFactory = {
                OrdersPagingSource(
                    orderService,
                    itemStatusCodes
                )
            },
            config = PagingConfig(pageSize = 20)
        ).flow
    }

    fun getOrderDetail(orderId: String): Flow<NetworkResult<OrderDetailResponseModel?>> =
        sendRequest({ orderService.getOrderDetail(orderId) }
        )

    /** The app's page for a link of the shop (an invoice's, say). */
    fun getDeeplink(url: String) = sendRequest({ deeplinkService.getDeeplink(url) }, false)

    fun getCancelEasyReturn(request: CancelEasyReturnRequest): Flow<NetworkResult<CancelEasyReturnResponse?>> =
        sendRequest({ orderService.cancelEasyReturn(request) }
        )

    /**
     * The order id is an Int here, while getOrderDetail takes a String.
     */
    fun orderOpenSheetSeen(orderId: Int): Flow<NetworkResult<Unit?>> =
        sendRequest({ openSheetService.markOpenSheetSeen(orderId) }
        )
}
