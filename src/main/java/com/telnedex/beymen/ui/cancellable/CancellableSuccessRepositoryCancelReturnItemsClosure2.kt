/*
 * Wraps the cancel-return call as a suspending function. When invoked, it passes the request,
 * which may be null, straight to the repository's factory and returns its Retrofit Response
 * unchanged, leaving status checks and body parsing to the caller.
 */
package com.telnedex.beymen.ui.cancellable

import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnItemRequest
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnOrderItemResponse
import retrofit2.Response

internal class CancellableSuccessRepositoryCancelReturnItemsClosure2(
    private val repository: CancellableSuccessRepository,
    private val request: CancelReturnItemRequest?
) : suspend () -> Response<BaseResponseModel<CancelReturnOrderItemResponse>> {
    override suspend fun invoke(): Response<BaseResponseModel<CancelReturnOrderItemResponse>> = repository.easyReturnFactory.cancelReturnItems(request)
}
