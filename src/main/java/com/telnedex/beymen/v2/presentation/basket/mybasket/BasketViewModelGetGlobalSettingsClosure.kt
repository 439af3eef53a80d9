package com.telnedex.beymen.v2.presentation.basket.mybasket

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** Collects the global settings from the repository into the view model. */
internal class BasketViewModelGetGlobalSettingsClosure(
    private val viewModel: BasketViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels a handler still running for an older settings value once a newer
        // one arrives, so only the latest value is fully applied.
        viewModel.repository.getGlobalSettings()
            .collectLatest(BasketViewModelGetGlobalSettingsClosure1x1(viewModel))
    }
}
