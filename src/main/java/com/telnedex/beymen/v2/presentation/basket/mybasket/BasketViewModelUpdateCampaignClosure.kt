/*
 * Runs the campaign usage update inside the caller's coroutineScope and passes each emitted result
 * to one collector built per call, so updateCampaign returns only after the flow ends.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import kotlinx.coroutines.CoroutineScope

// Collects the campaign update results through the campaign collector.
internal class BasketViewModelUpdateCampaignClosure(
    private val viewModel: BasketViewModel,
    private val campaignValue: Boolean?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val collector = BasketViewModelUpdateCampaignClosure1x1(viewModel)
        viewModel.repository.updateCampaignUsage(campaignValue).collect { result ->
            collector(result)
        }
    }
}
