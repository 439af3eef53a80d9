/*
 * Serves as the coroutine body for ReturnableSuccessViewModel.getReturnableOrderItems: it requests
 * the cancellable items for the stored order ID and seller code through safeApiCall and posts the
 * StatusModel to cancellableOrderItems.
 */
package com.telnedex.beymen.ui.returnable

import com.telnedex.beymen.data.safeApiCall
import kotlinx.coroutines.CoroutineScope

internal class ReturnableSuccessViewModelGetReturnableOrderItemsClosure(
    private val model: ReturnableSuccessViewModel,
    private val orderID: String,
    private val sellerCode: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.cancellableOrderItems.postValue(
            safeApiCall(
                ReturnableSuccessRepositoryGetReturnableOrderItemsClosure2(model.repository, orderID, sellerCode)
            )
        )
    }
}
