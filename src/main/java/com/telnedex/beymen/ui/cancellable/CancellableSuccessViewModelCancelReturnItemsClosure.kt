/*
 * Coroutine body for the cancel request. Because it is a suspend (CoroutineScope) -> Unit, it can
 * be passed as a launch block.
 */
package com.telnedex.beymen.ui.cancellable

import com.telnedex.beymen.data.safeApiCall
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnItemRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the cancel request and posts the result to cancelReturnResultLiveData.
 */
internal class CancellableSuccessViewModelCancelReturnItemsClosure(
    private val viewModel: CancellableSuccessViewModel,
    private val request: CancelReturnItemRequest
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // postValue is used because this runs off the main thread. The result replaces any earlier
        // state in cancelReturnResultLiveData.
        viewModel.cancelReturnResultLiveData.postValue(
            safeApiCall(CancellableSuccessRepositoryCancelReturnItemsClosure2(viewModel.repository, request))
        )
    }
}
