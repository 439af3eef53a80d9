/*
 * Captures an order ID and a seller code so that the returnable-items lookup runs later, when this
 * no-argument suspend function is invoked.
 */
package com.telnedex.beymen.ui.returnable

import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItemsResponse
import retrofit2.Response

// Fetches the returnable items of an order for the given seller.
internal class ReturnableSuccessRepositoryGetReturnableOrderItemsClosure2(
    private val repository: ReturnableSuccessRepository,
    private val orderID: String,
    private val sellerCode: String,
) : suspend () -> Response<BaseResponseModel<CancellableOrderItemsResponse>> {
    /**
     * The arguments go to the factory in the same order, order ID then seller code, and the
     * Response is returned unchecked.
     */
    override suspend fun invoke(): Response<BaseResponseModel<CancellableOrderItemsResponse>> =
        repository.easyReturnFactory.getReturnableOrderItems(orderID, sellerCode)
}
