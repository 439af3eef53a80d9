/*
 * Reads the basket item count from the repository flow into counterState, ignoring loading and
 * error results.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import com.telnedex.beymen.v2.data.model.response.account.GetAllUserInfoModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.collectLatest

internal suspend fun BasketViewModel.loadBasketItemCount() {
    val flow = repository.getBasketItemCount()
    flow.collectLatest { result ->
        if (result !is NetworkResult.OnLoading &&
            result !is NetworkResult.OnError &&
            result is NetworkResult.OnSuccess
        ) {
            // A null payload or a missing count resets the counter to 0 instead of keeping the old
            // value.
            val payload = result.data as GetAllUserInfoModel?
            counterState.intValue = payload?.cartItemCount?.count ?: 0
        }
    }
}
