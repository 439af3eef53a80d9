/*
 * Serves as the coroutine body for ReturnableSuccessViewModel.getReturnableOrder: it sends the
 * stored RequestBody through the repository's return-items call inside safeApiCall and posts the
 * StatusModel to returnOrderItems.
 */
package com.telnedex.beymen.ui.returnable

import com.telnedex.beymen.data.safeApiCall
import kotlinx.coroutines.CoroutineScope
import okhttp3.RequestBody

internal class ReturnableSuccessViewModelGetReturnableOrderClosure(
    private val model: ReturnableSuccessViewModel,
    private val requestBody: RequestBody,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.returnOrderItems.postValue(
            safeApiCall(ReturnableSuccessRepositoryReturnOrderItemsClosure2(model.repository, requestBody))
        )
    }
}
