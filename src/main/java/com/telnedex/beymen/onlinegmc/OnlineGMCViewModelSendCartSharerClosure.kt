/*
 * Suspend block launched by sendCartSharer. It sends the stored sharer id through the repository
 * and posts the result to cartSharerLiveData.
 */
package com.telnedex.beymen.onlinegmc

import kotlinx.coroutines.CoroutineScope

internal class OnlineGMCViewModelSendCartSharerClosure(
    private val viewModel: OnlineGMCViewModel,
    private val cartSharerID: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val cartSharerResponse = viewModel.repository.sendCartSharer(cartSharerID)
        viewModel.cartSharerLiveData.postValue(cartSharerResponse)
    }
}
