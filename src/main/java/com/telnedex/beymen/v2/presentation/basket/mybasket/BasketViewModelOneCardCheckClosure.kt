/*
 * Runs the repository's one-card check as a suspend block, passing each emission of its flow to a
 * separate result handler.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class BasketViewModelOneCardCheckClosure(
    private val viewModel: BasketViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With collectLatest, a newer emission cancels the handler still working on an older one.
        viewModel.repository.oneCardCheck().collectLatest(BasketViewModelOneCardCheckClosure1x1(viewModel))
    }
}
