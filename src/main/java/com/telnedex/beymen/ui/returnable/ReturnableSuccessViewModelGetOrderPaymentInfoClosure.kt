/*
 * Serves as the coroutine body that ReturnableSuccessViewModel.getOrderPaymentInfo launches: it
 * passes the stored request to the repository call inside safeApiCall and posts the resulting
 * StatusModel to orderPaymentInfo.
 */
package com.telnedex.beymen.ui.returnable

import com.telnedex.beymen.data.safeApiCall
import com.telnedex.beymen.model.responses.easyreturn.OrderPaymentInfoRequest
import kotlinx.coroutines.CoroutineScope

internal class ReturnableSuccessViewModelGetOrderPaymentInfoClosure(
    private val model: ReturnableSuccessViewModel,
    private val request: OrderPaymentInfoRequest,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.orderPaymentInfo.postValue(
            safeApiCall(ReturnableSuccessRepositoryGetOrderPaymentInfoClosure2(model.repository, request))
        )
    }
}
