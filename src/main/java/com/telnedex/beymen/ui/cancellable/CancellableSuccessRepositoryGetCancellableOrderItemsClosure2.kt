/*
 * Defers the cancellable-order-items lookup as a suspending function. Invoking it calls the
 * repository's factory with the captured order ID and seller code, either of which may be null,
 * and hands back the Retrofit Response without inspecting it.
 */
package com.telnedex.beymen.ui.cancellable

import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItemsResponse
import retrofit2.Response

internal class CancellableSuccessRepositoryGetCancellableOrderItemsClosure2(
    private val repository: CancellableSuccessRepository,
    private val orderID: String?,
    private val sellerCode: String?
) : suspend () -> Response<BaseResponseModel<CancellableOrderItemsResponse>> {
    override suspend fun invoke(): Response<BaseResponseModel<CancellableOrderItemsResponse>> = repository.easyReturnFactory.getCancellableOrderItems(orderID, sellerCode)
}
