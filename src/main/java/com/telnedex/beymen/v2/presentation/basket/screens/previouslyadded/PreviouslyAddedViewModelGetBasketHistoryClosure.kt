package com.telnedex.beymen.v2.presentation.basket.screens.previouslyadded

import com.telnedex.beymen.v2.data.repository.BasketRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Sepet geçmişini offset ve limit ile depodan çeker ve gelen her değeri
 * ViewModel'e ileten toplayıcıya aktarır.
 */
internal class PreviouslyAddedViewModelGetBasketHistoryClosure(
    private val viewModel: PreviouslyAddedViewModel,
    private val offset: Int,
    private val limit: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Sepet geçmişi akışını offset ve limit ile sayfalayarak çeker ve sonuna kadar toplar.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException if the repository is any other implementation, since
        // getBasketHistory is called on the concrete type.
        val repository = viewModel.repository as BasketRepositoryImpl
        val flow = repository.getBasketHistory(offset, limit)
        // collectLatest cancels the collector still handling an older emission when a newer one
        // arrives, so only the latest history page reaches the ViewModel.
        flow.collectLatest { viewModel.handleBasketHistoryResult(it) }
    }
}
