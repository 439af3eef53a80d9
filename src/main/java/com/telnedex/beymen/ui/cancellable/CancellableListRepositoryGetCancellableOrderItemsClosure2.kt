/*
 * Chooses between fetching an order's cancellable items and its returnable items, then runs that
 * single suspend call.
 */
package com.telnedex.beymen.ui.cancellable

import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItemsResponse
import retrofit2.Response

internal class CancellableListRepositoryGetCancellableOrderItemsClosure2(
    private val isCancellable: Boolean,
    private val repository: CancellableListRepository,
    private val orderID: String,
    private val sellerCode: String
) : suspend () -> Response<BaseResponseModel<CancellableOrderItemsResponse>> {

    override suspend fun invoke(): Response<BaseResponseModel<CancellableOrderItemsResponse>> =
        if (isCancellable)
            repository.easyReturnFactory.getCancellableOrderItems(orderID, sellerCode)
        else
            repository.easyReturnFactory.getReturnOrderItems(orderID, sellerCode)
}
