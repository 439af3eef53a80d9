/*
 * Coroutine body that sends the request body to the repository's resell demand call and posts the
 * returned status as is to the view model's resellDemandStatus.
 */
package com.telnedex.beymen.preowned

import kotlinx.coroutines.CoroutineScope
import okhttp3.RequestBody

class ConfirmationPreOwnedViewModelGetCreateResellDemandClosure(
    private val viewModel: ConfirmationPreOwnedViewModel,
    private val requestBody: RequestBody
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.resellDemandStatus.postValue(viewModel.preOwnedRepository.getCreateResellDemand(requestBody))
    }
}
