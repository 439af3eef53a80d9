/*
 * When invoked, asks the repository for a sales-consultant share, which needs no request, and
 * posts the wrapped result to salesConsultantResult.
 */
package com.telnedex.beymen.sharebasket

import kotlinx.coroutines.CoroutineScope

internal class ShareBasketViewModelSendShareBasketViaSalesConsultantClosure(
    private val model: ShareBasketViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.salesConsultantResult.postValue(model.shareBasketRepository.sendShareBasketViaSalesConsultant())
    }
}
