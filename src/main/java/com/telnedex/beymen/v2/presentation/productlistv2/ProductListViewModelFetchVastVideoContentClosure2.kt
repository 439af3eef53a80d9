/*
 * Coroutine body that fetches the video content for one VAST URL and passes each emitted value to
 * a collector built around the view model.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import com.telnedex.beymen.v2.data.repository.EvviNixSearchAdRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * EvviNix reklam deposundan VAST URL'ine ait video içeriğini çeker ve toplar.
 */
internal class ProductListViewModelFetchVastVideoContentClosure2(
    private val viewModel: ProductListViewModel,
    private val vastUrl: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val impl = viewModel.evviNixSearchAdRepository as EvviNixSearchAdRepositoryImpl
        // collectLatest cancels a still-running handler when a newer value arrives.
        impl.getVideoContent(vastUrl).collectLatest(ProductListViewModelFetchVastVideoContentClosure2x1(viewModel))
    }
}
