/*
 * Suspend block launched by getOnlineGMCProducts. It fetches the list from the stored URL through
 * the repository and posts the result to productsLiveData.
 */
package com.telnedex.beymen.onlinegmc

import kotlinx.coroutines.CoroutineScope

internal class OnlineGMCViewModelGetOnlineGMCProductsClosure(
    private val viewModel: OnlineGMCViewModel,
    private val requestURL: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val onlineGMCProductResponse = viewModel.repository.getOnlineGMCList(requestURL)
        viewModel.productsLiveData.postValue(onlineGMCProductResponse)
    }
}
