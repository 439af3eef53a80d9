/*
 * Captures an OkHttp request body that is already built so that the return-order-items call runs
 * later, when this no-argument suspend function is invoked.
 */
package com.telnedex.beymen.ui.returnable

import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnOrderItemResponse
import okhttp3.RequestBody
import retrofit2.Response

// Sends the return request for the order items.
internal class ReturnableSuccessRepositoryReturnOrderItemsClosure2(
    private val repository: ReturnableSuccessRepository,
    private val request: RequestBody,
) : suspend () -> Response<BaseResponseModel<CancelReturnOrderItemResponse>> {
    /**
     * The body reaches the factory as the caller built it, with no change here, and the Response
     * comes back unchecked.
     */
    override suspend fun invoke(): Response<BaseResponseModel<CancelReturnOrderItemResponse>> =
        repository.easyReturnFactory.returnOrderItems(request)
}
