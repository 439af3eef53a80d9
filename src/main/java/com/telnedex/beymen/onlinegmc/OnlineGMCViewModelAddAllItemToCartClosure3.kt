/*
 * Suspend block that addAllItemToCart launches. It reads sharerId and traceId from the view model
 * when it runs, not when it is created, then sends the prepared items and posts the result to
 * addCartLiveData.
 */
package com.telnedex.beymen.onlinegmc

import com.telnedex.beymen.model.request.onlinegmc.ShareItemRequestModel
import kotlinx.coroutines.CoroutineScope

internal class OnlineGMCViewModelAddAllItemToCartClosure3(
    private val viewModel: OnlineGMCViewModel,
    private val shareItemList: ArrayList<ShareItemRequestModel>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val addCartResponse = viewModel.repository.addToCart(viewModel.sharerId, shareItemList, viewModel.traceId)
        viewModel.addCartLiveData.postValue(addCartResponse)
    }
}
